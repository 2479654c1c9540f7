package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * Sets only the button text, and the loader gets nothing. dirtyFlags starts at 0, so nothing is
 * applied until q() sets bit 0x1.
 */
public final class ChangePasswordBinding extends AbstractButtonLoaderBinding {
  public long dirtyFlags;

  public ChangePasswordBinding(M1.c_2 bindingComponent, View root, Loader loader,
                               CustomArcButton button) {
    super(bindingComponent, root, loader, button);
  }

  @Override
  public final void l() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        BindingHelper.getInstance().setText(this.button, "change_password_with_email_button");
    }
  }

  @Override
  public final boolean o() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void q() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    w();
  }

  @Override
  public final boolean u(
      int fieldId, int localFieldId_, Object object) {
    return false;
  }

    public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131296520, 2);


  }
}
