package lanredex;

import app.devices.DeviceSettingsInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureSettingsFragment;

/**
 * Hilt base of TemperatureSettingsFragment: a lazy fragment component, and one injection through DeviceSettingsInjector on the first attach.
 */
public abstract class LanreDexBaseFragment extends HiltEntryFragment {
    public LanreDexBaseFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceSettingsInjector) component).injectTemperatureSettings((TemperatureSettingsFragment) this);
    }
}
