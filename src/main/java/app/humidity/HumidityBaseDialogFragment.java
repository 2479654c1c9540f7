package app.humidity;

import app.devices.DeviceSettingsInjector;
import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.home.products.humidity.HumidityOrderingDialogFragment;

/**
 * Hilt base of HumidityOrderingDialogFragment: a lazy fragment component, and one injection through DeviceSettingsInjector on the first attach.
 */
public abstract class HumidityBaseDialogFragment extends HiltEntryBottomSheetDialogFragment {
    public HumidityBaseDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceSettingsInjector) component).injectHumidityOrderingDialog((HumidityOrderingDialogFragment) this);
    }
}
