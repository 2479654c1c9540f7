/*
 * View saved state that adds a map of Bundles, keyed by strings, to the superclass's saved state.
 * writeToParcel writes the superclass state, then the entry count, then every key as one string
 * array, then every bundle as one typed array. The Parcel constructor reads these back in the same
 * order and rebuilds the map pair by pair. The creator sends both createFromParcel overloads to
 * that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also carries a set of bundles stored under string keys.
 */
public final class ExtendableSavedState extends AbsSavedState {
  /**
   * Entries cross the parcel as two parallel arrays, where index i of the keys array and index i
   * of the bundles array form one entry.
   */
  public final SimpleArrayMap<String, Bundle> bundles;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    bundles = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states=" + bundles
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int size = bundles.size();
    // The count is written first because the reader needs it to size both arrays before it reads
    // them.
    dest.writeInt(size);

    String[] keys = new String[size];
    // This local shadows the field. The loop below copies entries from this.bundles by index, in
    // the map's own order.
    Bundle[] bundles = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.bundles.keyAt(i);
      bundles[i] = this.bundles.valueAt(i);
    }
    dest.writeStringArray(keys);
    // Flags of 0 mean no parcelable write flags are passed on to the bundles.
    dest.writeTypedArray(bundles, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
          // Passes a null class loader to the shared constructor.
          return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
          return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    int size = source.readInt();
    String[] keys = new String[size];
    // The array is sized from the count just read, which matches the length of the array that was
    // written.
    source.readStringArray(keys);
    Bundle[] bundles = new Bundle[size];
    source.readTypedArray(bundles, Bundle.CREATOR);

    // Sized to the entry count up front. Because put replaces existing values, a repeated key
    // would keep the later bundle.
    this.bundles = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.bundles.put(keys[i], bundles[i]);
    }
  }
}
