/*
 * Gives labels and the button their text and the three inputs their hints, all keyed by string
 * through the component's TextBinder. The constructor calls invalidateAll() last, so the first
 * pass fills the form. Later passes do nothing until the next invalidateAll().
 */
package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Add-admin form. Bit 0x1, set by invalidateAll(), applies every text and hint in one pass.
 */
public final class AddAdminBinding extends AbstractRegistrationBinding {
  /**
   * Set to -1 so hasPendingBindings() reports work until the constructor's invalidateAll()
   * replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public final TextView nameLabel;

  public final TextView mobileLabel;

  public AddAdminBinding(DataBindingComponent bindingComponent, View root) {
    // Maps 15 view slots, and sIdsToViews supplies slots 11 to 14 by view id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sIdsToViews));

  }

  private AddAdminBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in its parameter order. A slot holding another view type fails
    // the cast at construction.
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[10], (com.selvozo.ui.widget.CustomArcButton) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[2], (android.widget.TextView) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (com.selvozo.commons.views.Loader) bindings[14], (android.widget.ScrollView) bindings[12], (com.selvozo.commons.views.Loader) bindings[11]);
    // Fails fast without a component, since every text goes through mBindingComponent's text
    // binder.
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.label1.setTag(null);
    this.button.setTag(null);
    this.input1.setTag(null);
    this.label2.setTag(null);
    this.input2.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 1 and 4 are kept here rather than in the base.
    this.nameLabel = (android.widget.TextView) bindings[1];
    this.nameLabel.setTag(null);
    this.mobileLabel = (android.widget.TextView) bindings[4];
    this.mobileLabel.setTag(null);
    this.input3.setTag(null);
    this.label3.setTag(null);
    this.label4.setTag(null);
    this.setRootTag(root);
    // Comes last, so the scheduled pass finds all fields set.
    this.invalidateAll();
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
        this.mBindingComponent.getTextBinder().setTextOrHide(this.label1, "delete");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.button, "done");
        // The three inputs get hints through setHint, and the other views get text through
        // setTextOrHide.
        this.mBindingComponent.getTextBinder().setHint(this.input1, "firstname");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.label2, "add_admin_infotext_2");
        this.mBindingComponent.getTextBinder().setHint(this.input2, "lastname");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.nameLabel, "name");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.mobileLabel, "mobile_phone");
        // The same key serves both the mobile label's text and this input's hint.
        this.mBindingComponent.getTextBinder().setHint(this.input3, "mobile_phone");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.label3, "add_from_address_book");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.label4, "resend_invite");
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
      // 0x1 is the only bit, so assignment and OR give the same result.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int fieldId, Object object, int localFieldId_) {
    // No observed fields, so no change ever dirties this binding.
    return false;
  }
  public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {

          sIdsToViews.put(2131297581, 11);
          sIdsToViews.put(2131297406, 12);
          sIdsToViews.put(2131296469, 13);
          sIdsToViews.put(2131297357, 14);

  }
}
