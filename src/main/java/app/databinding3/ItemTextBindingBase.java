/*
 * Abstract base for a row that holds one title TextView and a CountryCodeItem field. It declares
 * setItemModel for subclasses and observes no fields.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import app.country.CountryCodeItem;

public abstract class ItemTextBindingBase extends ViewDataBinding {
  public ItemTextBindingBase(DataBindingComponent _bindingComponent, View _root, TextView TitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = TitleText;
  }
  public final TextView titleText;
  public CountryCodeItem itemModel;

  public abstract void setItemModel(CountryCodeItem itemModel);
}
