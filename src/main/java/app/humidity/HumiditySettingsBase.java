package app.humidity;

import app.devices.DeviceSettingsInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.humidity.HumiditySettingsFragment;

/**
 * Base for HumiditySettingsFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HumiditySettingsBase extends HiltEntryFragment {
    public HumiditySettingsBase() {
    }

    public HumiditySettingsBase(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceSettingsInjector) component).injectHumiditySettings((HumiditySettingsFragment) this);
    }
}
