/*
 * Binds a contact row with a switch. There is no setter and no observed field, so invalidateAll()
 * is the only way a pass gets queued. Each pass evaluates expressions that have no value behind
 * them: booleans come out false through safeUnbox, and texts and drawables come out null. A full
 * refresh therefore disables the row's views, clears the icon and passes null to the text helpers.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;

import bindingadapters.ViewBindingDelegates;

/**
 * Only the full refresh bit 0x200 is set here, by invalidateAll(). Every mask below includes it, so
 * each block runs on a full refresh.
 */
public final class ContactRowSwitchBinding extends ContactRowBindingBase   {
  /**
   * All ones at first. The constructor's invalidateAll() replaces it with 0x200.
   */
  public long dirtyFlags = -1L;

  /**
   * Slot 0, the outer LinearLayout. Its enabled state follows the same value as the row's other
   * views.
   */
  public final LinearLayout container;

  /**
   * Slot 2. Its enabled state follows the same value as the texts.
   */
  public final ConstraintLayout rootLayout;

  public ContactRowSwitchBinding(DataBindingComponent component, View root) {
    // Eight slots: 0 container, 1 subtitle, 2 rootLayout, 3 guideline, 4 icon, 5 badge, 6 title
    // and 7 toggle.
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
  }

  private ContactRowSwitchBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (Guideline) bindings[3]
        , (SwitchMaterial) bindings[7]
        );
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.iconView.setTag(null);
    this.badgeText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    this.guideline.setTag(null);
    this.toggle.setTag(null);
    setRootTag(root);
    // Sets 0x200, the only bit this binding uses, so the first pass runs every block.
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
    boolean viewModelContactIsEnabled = false;
    boolean viewModelBadgeVisibleGetViewModelContactIsEnabled1 = false;

    // The bound expressions have no variables behind them, so they evaluate to null or false.
    if ((dirtyFlags & 0x208L) != 0) {
            // safeUnbox maps a null Boolean to false, so this value is always false.
            viewModelContactIsEnabled = ViewDataBinding.safeUnbox((Boolean) null);
    }
    if ((dirtyFlags & 0x280L) != 0) {
        viewModelBadgeVisibleGetViewModelContactIsEnabled1 = ViewDataBinding.safeUnbox((Boolean) null);
    }
    // With that false value, a full refresh calls setEnabled(false) on seven views and
    // setClickable(false) on the guideline.
    if ((dirtyFlags & 0x208L) != 0) {
        this.titleText.setEnabled(viewModelContactIsEnabled);
        this.subtitleText.setEnabled(viewModelContactIsEnabled);
        this.iconView.setEnabled(viewModelContactIsEnabled);
        this.badgeText.setEnabled(viewModelContactIsEnabled);
                this.container.setEnabled(viewModelContactIsEnabled);
                this.rootLayout.setEnabled(viewModelContactIsEnabled);
                this.guideline.setClickable(viewModelContactIsEnabled);
                this.toggle.setEnabled(viewModelContactIsEnabled);
    }
    if ((dirtyFlags & 0x300L) != 0) {
                N1.b_2.a(this.titleText, null);
    }
    if ((dirtyFlags & 0x204L) != 0) {
                // The title, subtitle and badge texts each receive null through the TextBinder in
                // their own masked block.
                this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, null);
    }
    if ((dirtyFlags & 0x220L) != 0) {
                N1.b_2.a(this.subtitleText, null);
                ViewBindingDelegates.setTextOption(this.subtitleText, false);
                this.mBindingComponent.getTextBinder().setTextOrHide(this.subtitleText, null);
    }
    if ((dirtyFlags & 0x201L) != 0) {
        // Clears any drawable the icon held.
        this.iconView.setImageDrawable(null);
    }
    if ((dirtyFlags & 0x240L) != 0) {
                N1.b_2.a(this.badgeText, null);
    }
    if ((dirtyFlags & 0x202L) != 0) {
                this.mBindingComponent.getTextBinder().setTextOrHide(this.badgeText, null);
    }
    if ((dirtyFlags & 0x280L) != 0) {
        // The toggle receives the false value computed under the same mask 0x280.
        N1.a_2.a(this.toggle, viewModelBadgeVisibleGetViewModelContactIsEnabled1);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x200L;
    }
    requestRebind();
  }

}
