package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views for the country search. All three are final and fixed by the constructor, which takes
 * RecyclerView, TextView and TextInputEditText by position.
 */
public abstract class CountrySearchBindingBase extends M1.f_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public CountrySearchBindingBase(M1.c_2 _bindingComponent, View _root, RecyclerView CountryList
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
