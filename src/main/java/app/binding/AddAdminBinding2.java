/*
 * Concrete binding for the add-admin form. The constructor maps the layout's views into a slot
 * array, hands the ones the base class needs to it and keeps three more texts itself. Every text
 * is set through the binding component's TextBinder using fixed keys, once per full invalidation.
 * There are no variables or observed fields, so only invalidateAll schedules new work.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

public final class AddAdminBinding2 extends AbstractAddAdminBinding {

  /**
   * This holds the extra id-to-slot entries for mapBindings. Only the progress loader is found by
   * id, into slot 9; slots 0 to 8 come from the layout's binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set. The field initializer runs after super returns, and the
   * constructor's invalidateAll then narrows the value to 0x1.
   */
  public long dirtyFlags = -1;

  public AddAdminBinding2(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private AddAdminBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent,
        root,
        (CustomArcButton) bindings[8],
        (TextInputEditText) bindings[3],
        (TextView) bindings[1],
        (Loader) bindings[9],
        (TextInputEditText) bindings[4],
        (TextInputEditText) bindings[6]
    );
    // Fails at construction when no binding component was supplied, instead of later when
    // executeBindings calls getTextBinder on it.
    ensureBindingComponentIsNotNull(TextBinder.class);
    // Clearing these tags removes the binding markers the layout put on the views, now that they
    // have been mapped.
    doneButton.setTag(null);
    firstNameInput.setTag(null);
    infoText.setTag(null);
    lastNameInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    nameText = (TextView) bindings[2];
    nameText.setTag(null);
    mobileLabel = (TextView) bindings[5];
    mobileLabel.setTag(null);
    secondaryInfoText = (TextView) bindings[7];
    secondaryInfoText.setTag(null);
    mobileInput.setTag(null);

    // Marks the root as belonging to this binding, so DataBindingUtil.getBinding(root) can find
    // it.
    setRootTag(root);
    // Invalidate Here...
    invalidateAll();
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
    // The flags are copied and cleared under the lock. An invalidateAll that arrives during the
    // pass then sets 0x1 again and gets a later pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {

      this.mBindingComponent.getTextBinder().setTextOrHide(doneButton, "done");
      this.mBindingComponent.getTextBinder().setHint(firstNameInput, "firstname");
      this.mBindingComponent.getTextBinder().setTextOrHide(infoText,
          "add_admin_infotext");
      this.mBindingComponent.getTextBinder().setHint(lastNameInput, "lastname");
      this.mBindingComponent.getTextBinder().setTextOrHide(nameText, "name");
      this.mBindingComponent.getTextBinder().setTextOrHide(mobileLabel,
          "mobile_phone");
      this.mBindingComponent.getTextBinder()
          .setTextOrHide(secondaryInfoText, "add_admin_infotext_2");
      this.mBindingComponent.getTextBinder().setHint(mobileInput, "mobile_phone");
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

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,
      @SuppressWarnings("rawtypes") final Object changeBindable, final int change) {
    return false;
  }

  public final TextView nameText;

  public final TextView mobileLabel;

  public final TextView secondaryInfoText;

  static {
    viewIdMap.put(R.id.add_admin_progress_loader, 9);
  }
}
