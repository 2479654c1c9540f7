package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class PhoneSearchBinding extends SettingsTextBindingBase  {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131297248, 2);
    VIEW_ID_MAP.put(2131296378, 3);
    VIEW_ID_MAP.put(2131297249, 4);
  }

  /**
   * It starts at 0 and the constructor calls no invalidateAll(), so the hint is set only after
   * invalidateAll() runs.
   */
  public long dirtyFlags;

  public PhoneSearchBinding(DataBindingComponent component, View root, TextView titleText) {
    super(component, root, titleText);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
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
                // titleText must really be a TextInputEditText, or this cast throws
                // ClassCastException on a full refresh.
                this.mBindingComponent.getTextBinder().setHint((TextInputEditText)this.titleText, "input_phone_number_placeholder");
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
