package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Sets only label1's text; the icons and label2 are not bound here. dirtyFlags starts at 0 and the
 * constructor does not call invalidateAll(), so the text appears only after invalidateAll().
 */
public final class CameraConnectingBinding extends AbstractIconGridBinding {
  public long dirtyFlags;

  public CameraConnectingBinding(DataBindingComponent bindingComponent, View root, ImageView icon1,
                                 ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5,
                                 ImageView icon6, TextView label1, ImageView icon7, ImageView icon8,
                                 ImageView icon9, ImageView icon10, TextView label2) {
    super(bindingComponent, root, icon1, icon2, icon3, icon4, icon5, icon6, label1, icon7, icon8, icon9, icon10, label2);
  }

  /**
   * The layout declares no variables; as the data binding compiler writes it for such a layout,
   * every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        this.mBindingComponent.getTextBinder().setTextOrHide(this.label1, "connecting_to_camera");
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int fieldId, Object object, int localFieldId_) {
    return false;
  }

    /**
     * Keys map to slots 2 to 12.
     */
    public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131296559, 2);
          sIdsToViews.put(2131297465, 3);
          sIdsToViews.put(2131296357, 4);
          sIdsToViews.put(2131296939, 5);
          sIdsToViews.put(2131296941, 6);
          sIdsToViews.put(2131296942, 7);
          sIdsToViews.put(2131296549, 8);
          sIdsToViews.put(2131296548, 9);
          sIdsToViews.put(2131296497, 10);
          sIdsToViews.put(2131296546, 11);
          sIdsToViews.put(2131296940, 12);

  }
}
