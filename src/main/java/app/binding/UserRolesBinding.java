/*
 * Fills fixed titles and labels from the component's TextBinder, keyed by string. The lists, title
 * bar, loader and add button go to the base and are bound nowhere in this class. The constructor
 * ends with invalidateAll(), so texts are set on the first pass and then again only after another
 * invalidateAll().
 */
package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * User roles screen. Only bit 0x1 is used, and invalidateAll() sets it to apply all five texts at
 * once.
 */
public final class UserRolesBinding extends AbstractListScreenBinding {
  /**
   * Every bit is set until the constructor's invalidateAll() replaces them with 0x1.
   */
  public long dirtyFlags = -1L;

  public final TextView adminLabel;

  public final TextView userLabel;

  public UserRolesBinding(DataBindingComponent bindingComponent, View root) {
    // Maps 18 view slots; slots 6 to 17 come from sIdsToViews by view id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sIdsToViews));

  }

  private UserRolesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base in its parameter order: for example slot 2 becomes firstTitle and slot
    // 7 the loader. A slot holding another view type fails its cast here.
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[15], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[2], (android.widget.ListView) bindings[11], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[1], (android.widget.ListView) bindings[9], (com.selvozo.tc.ui.controls.TitleBar) bindings[6], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[3], (android.widget.ListView) bindings[13], (com.selvozo.commons.views.Loader) bindings[7]);
    // Throws without a component, because every text is set through mBindingComponent.
    ensureBindingComponentIsNotNull(TextBinder.class);
    // The views that receive text, and the root at slot 0, have their binding tags cleared once
    // they are held.
    this.firstTitle.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.adminLabel = (android.widget.TextView) bindings[4];
    this.adminLabel.setTag(null);
    this.userLabel = (android.widget.TextView) bindings[5];
    this.userLabel.setTag(null);
    this.secondTitle.setTag(null);
    this.thirdTitle.setTag(null);
    // Lets the binding be found again from its root view.
    this.setRootTag(root);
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
        // The key administrator feeds both firstTitle and adminLabel, and user feeds both
        // userLabel and thirdTitle, so each of those texts shows twice.
        this.mBindingComponent.getTextBinder().setTextOrHide(this.firstTitle, "administrator");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.adminLabel, "administrator");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.userLabel, "user");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.secondTitle, "legal_owner");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.thirdTitle, "user");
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
      // Assignment is enough since 0x1 is the only bit in use, and it also replaces the initial
      // -1.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int fieldId, Object object, int localFieldId_) {
    // No observed fields, so nothing but invalidateAll() dirties this binding.
    return false;
  }
  /**
   * View ids mapped to slots 6 to 17. Slots 0 to 5 come from binding tags, and the constructor
   * clears those tags.
   */
  public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131297541, 6);
          sIdsToViews.put(2131297583, 7);
          sIdsToViews.put(2131297193, 8);
          sIdsToViews.put(2131297195, 9);
          sIdsToViews.put(2131296398, 10);
          sIdsToViews.put(2131296400, 11);
          sIdsToViews.put(2131297577, 12);
          sIdsToViews.put(2131297579, 13);
          sIdsToViews.put(2131296769, 14);
          sIdsToViews.put(2131296364, 15);
          sIdsToViews.put(2131296395, 16);
          sIdsToViews.put(2131296365, 17);
  }
}
