package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * Sets only the button text, and the loader gets nothing. dirtyFlags starts at 0, so nothing is
 * applied until invalidateAll() sets bit 0x1.
 */
public final class ChangePasswordBinding extends AbstractButtonLoaderBinding {
  public long dirtyFlags;

  public ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Loader loader,
                               CustomArcButton button) {
    super(bindingComponent, root, loader, button);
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
        this.mBindingComponent.getTextBinder().setTextOrHide(this.button, "change_password_with_email_button");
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
          sIdsToViews.put(2131296520, 2);


  }
}
