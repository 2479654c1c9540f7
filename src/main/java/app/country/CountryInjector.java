package app.country;

import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog;

/**
 * BaseBottomSheetDialogFragment casts its generated component to this to inject a CountryCodePickerDialog.
 */
public interface CountryInjector {
    void injectCountryCodePickerDialog(CountryCodePickerDialog countryCodePickerDialog);
}
