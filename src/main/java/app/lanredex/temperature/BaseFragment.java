package app.lanredex.temperature;

import app.devices.DevicesInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureFragment;

/**
 * Base for TemperatureFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public BaseFragment() {
    }

    public BaseFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DevicesInjector) component).injectTemperature((TemperatureFragment) this);
    }
}
