package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * Password screen binding. dirtyFlags starts at 0 and the constructor never calls invalidateAll(),
 * so executeBindings() sets no text until invalidateAll() has run.
 */
public final class PasswordFragmentBinding extends AbstractPasswordBinding {
  public long dirtyFlags;


  public PasswordFragmentBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
                                 TextView textView, CustomArcButton button, TextInputEditText textInput) {
    super(bindingComponent, root, imageView, textView, button, textInput);
    // As generated bindings do: the root carries its binding, which the rebind on the dialog's attach reads back.
    setRootTag(root);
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
    // Bit 0x1 is set only by invalidateAll(). The text input gets a hint, and the other two views
    // get text.
    if ((dirtyFlags & 0x1L) != 0) {
        this.mBindingComponent.getTextBinder().setTextOrHide(this.textView, "enter_your_password");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.button, "next_btn");
        this.mBindingComponent.getTextBinder().setHint(this.textInput, "password");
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
          sIdsToViews.put(2131297226, 4);
          sIdsToViews.put(2131297229, 5);

  }
}
