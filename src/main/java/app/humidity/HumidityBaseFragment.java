package app.humidity;

import app.devices.DevicesInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.humidity.HumidityFragment;

/**
 * Base for HumidityFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HumidityBaseFragment extends HiltEntryFragment {
    public HumidityBaseFragment() {
    }

    public HumidityBaseFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DevicesInjector) component).injectHumidity((HumidityFragment) this);
    }
}
