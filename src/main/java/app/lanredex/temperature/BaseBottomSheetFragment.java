package app.lanredex.temperature;

import app.devices.DeviceSettingsInjector;
import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureOrderingDialogFragment;

/**
 * Hilt base of TemperatureOrderingDialogFragment: a lazy fragment component, and one injection through DeviceSettingsInjector on the first attach.
 */
public abstract class BaseBottomSheetFragment extends HiltEntryBottomSheetDialogFragment {
    public BaseBottomSheetFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceSettingsInjector) component).injectTemperatureOrderingDialog((TemperatureOrderingDialogFragment) this);
    }
}
