/*
 * Abstract base for the country search binding. It keeps the country list, the hint text view and
 * the search input as final fields assigned once in the constructor. It passes zero local fields
 * because nothing observable is bound.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class CountrySearchBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public CountrySearchBindingBase(DataBindingComponent _bindingComponent, View _root, RecyclerView CountryList
      , TextView SearchHint
      , TextInputEditText SearchInput) {
    super(_bindingComponent, _root, 0);
    this.countryList = CountryList;
    this.searchHint = SearchHint;
    this.searchInput = SearchInput;
  }
  public final RecyclerView countryList;
  public final TextView searchHint;
  public final TextInputEditText searchInput;
}
