package app.temperaturealert.ui;

import app.hilt.HiltEntryDialogFragment;
import app.hilt.fragment.HiltListFragmentInjector;
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertLocationDialogFragment;

/**
 * Hilt base of TemperatureAlertLocationDialogFragment: a lazy fragment component, and one injection through HiltListFragmentInjector on the first attach.
 */
public abstract class BaseDialogFragment extends HiltEntryDialogFragment {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((HiltListFragmentInjector) component).injectTemperatureAlertLocationDialog((TemperatureAlertLocationDialogFragment) this);
    }
}
