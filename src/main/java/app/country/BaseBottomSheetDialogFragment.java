package app.country;

import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog;

/**
 * Base for CountryCodePickerDialog. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class BaseBottomSheetDialogFragment extends HiltEntryBottomSheetDialogFragment {
    public BaseBottomSheetDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((CountryInjector) component).injectCountryCodePickerDialog((CountryCodePickerDialog) this);
    }
}
