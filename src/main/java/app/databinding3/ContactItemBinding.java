/*
 * Binds one ContactTypeItemModel to a row made of an icon, two texts and a root ConstraintLayout.
 * setItemData stores the item, marks bit 0x1, notifies id 3 and requests a rebind.
 * executeBindings() then snapshots and clears the bits, reads the item's two resource ids and its
 * checked and enabled flags, and writes them to the views. The item bit and the full refresh bit
 * share mask 0x3, so any change rewrites every view of the row.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import contact.form.ContactTypeItemModel;

/**
 * Dirty bits: 0x1 item, 0x2 full refresh set by invalidateAll(). The 0x3 mask covers both.
 */
public final class ContactItemBinding extends ItemBindingBase   {
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ContactItemBinding(DataBindingComponent component, View root) {
    // Four slots: 0 is rootLayout, 1 is secondaryText, 2 is primaryText and 3 is iconView.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
  }

  private ContactItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Both texts are written through the component's TextBinder, so construction requires a
    // non-null component.
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.iconView.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 3 is accepted, and a value there that is not a ContactTypeItemModel fails the cast.
    if (variableId == 3) {
      setItemData((ContactTypeItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setItemData(ContactTypeItemModel ItemData) {
    this.item = ItemData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContactTypeItemModel item = this.item;
    int itemTitleResId = 0;
    int itemSubtitleResId = 0;
    boolean itemIsChecked = false;
    boolean itemIsEnabled = false;
    Drawable itemIsCheckedIconViewAndroidDrawableIcView2131165488 = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves both resource ids at 0 and both flags false, so the row is bound as
        // unchecked and disabled, with no icon.
        if (item != null) {
            itemTitleResId = item.getTitleResId();
            itemIsChecked = item.isChecked();
            itemSubtitleResId = item.getSubtitleResId();
            itemIsEnabled = item.isEnabled();
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if(itemIsChecked) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // The check mark is only shown for the checked item.
        if (itemIsChecked) {
            // The drawable is loaded through the icon view's own context, so it resolves against
            // that view's theme.
            itemIsCheckedIconViewAndroidDrawableIcView2131165488 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), 2131165488);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // When the item is not checked the drawable is still null here, which clears an icon left
        // by a previously bound item.
        this.iconView.setImageDrawable(itemIsCheckedIconViewAndroidDrawableIcView2131165488);
        // The enabled flag goes to both texts and the root, so a disabled item disables the whole
        // row. Note that primaryText receives the subtitle id and secondaryText receives the title
        // id.
        this.primaryText.setEnabled(itemIsEnabled);
                this.mBindingComponent.getTextBinder().setTextRes(this.primaryText, itemSubtitleResId);
        this.secondaryText.setEnabled(itemIsEnabled);
                this.mBindingComponent.getTextBinder().setTextRes(this.secondaryText, itemTitleResId);
                this.rootLayout.setEnabled(itemIsEnabled);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
