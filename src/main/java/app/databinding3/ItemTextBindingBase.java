package app.databinding3;

import android.view.View;
import android.widget.TextView;

import app.country.CountryCodeItem;

/**
 * Single text row for a country code item. itemModel is set through setItemModel.
 */
public abstract class ItemTextBindingBase extends M1.f_2 {
  public ItemTextBindingBase(M1.c_2 _bindingComponent, View _root, TextView TitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = TitleText;
  }
  public final TextView titleText;
  public CountryCodeItem itemModel;

  public abstract void setItemModel(CountryCodeItem itemModel);
}
