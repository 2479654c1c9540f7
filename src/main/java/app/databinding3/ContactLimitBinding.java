/*
 * Binds a layout whose only dynamic value is one fixed string shown on limitText. It has no
 * variables and no observed fields, so after construction only invalidateAll() marks it dirty. Its
 * bit 0x1 makes executeBindings() hand that string to the component's TextBinder.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binds one fixed translated limit message. With no variables and no setters, only the full
 * refresh bit 0x1 from invalidateAll() triggers the text update.
 */
public final class ContactLimitBinding extends LimitMessageBindingBase  {
  /**
   * Maps two view ids to binding slots 2 and 3, which hold the guidelines. Because these views are
   * found by id, mapBindings() can place them in the array.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131297454, 2);
    VIEW_ID_MAP.put(2131296745, 3);
  }

  public long dirtyFlags = -1L;

  public final TextView limitText;

  public ContactLimitBinding(DataBindingComponent component, View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 is limitText, and 2 and 3 are the guidelines.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_ID_MAP));
  }

  private ContactLimitBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Passes zero local fields, which matches the absence of cases in onFieldChange().
    super(component, root, 0
        );
    Guideline guideline = (Guideline) bindings[3];
    Guideline otherGuideline = (Guideline) bindings[2];

    ensureBindingComponentIsNotNull(TextBinder.class);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.limitText = (TextView) bindings[1];
    this.limitText.setTag(null);

    setRootTag(root);
    invalidateAll();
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
    synchronized(this) {
        return dirtyFlags != 0;
    }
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

    java.lang.String limitTextAndroidStringYouCanOnlyAdd0 = null;

    // The full refresh bit is the only bit ever set, so the string is handed over once per
    // invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {
        limitTextAndroidStringYouCanOnlyAdd0 = "you_can_only_add_four";
    }
                if ((dirtyFlags & 0x1L) != 0) {
                    this.mBindingComponent.getTextBinder().setTextOrHide(this.limitText, limitTextAndroidStringYouCanOnlyAdd0);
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
