package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

/**
 * Save form binding. Only the button text is bound, and only after invalidateAll() sets bit 0x1.
 */
public final class SaveFormBinding extends AbstractSaveFormBinding {
  public long dirtyFlags;

  public SaveFormBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
                         ImageView formImage, CustomArcButton button, TextView label) {
    // formImage becomes the base class's secondImageView.
    super(bindingComponent, root, imageView, formImage, button, label);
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
    // Until invalidateAll() runs, dirtyFlags is 0 and executeBindings() leaves the button text as
    // it is.
    if ((dirtyFlags & 0x1L) != 0) {
        this.mBindingComponent.getTextBinder().setTextOrHide(this.button, "save");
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
    public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131297251, 2);
          sIdsToViews.put(2131297546, 3);
          sIdsToViews.put(2131296559, 4);

  }
}
