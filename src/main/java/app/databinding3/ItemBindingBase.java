package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import contact.form.ContactTypeItemModel;

/**
 * Holds a row's icon and two texts. The item is stored by setItemData, and ContactItemBinding also
 * sets dirty bit 0x1 there so executeBindings() rebinds the row.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  public ItemBindingBase(DataBindingComponent _bindingComponent, View _root, ImageView IconView
      , TextView PrimaryText
      , TextView SecondaryText) {
    super(_bindingComponent, _root, 0);
    this.iconView = IconView;
    this.primaryText = PrimaryText;
    this.secondaryText = SecondaryText;
  }
  public final ImageView iconView;
  public final TextView primaryText;
  public final TextView secondaryText;
  public ContactTypeItemModel item;

  public abstract void setItemData(ContactTypeItemModel item);
}
