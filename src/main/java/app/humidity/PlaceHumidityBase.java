package app.humidity;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.humidity.PlaceHumidityFragment;

/**
 * Base for PlaceHumidityFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class PlaceHumidityBase extends HiltEntryFragment {
    public PlaceHumidityBase() {
    }

    public PlaceHumidityBase(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((PlaceHumidityInjector) component).injectPlaceHumidity((PlaceHumidityFragment) this);
    }
}
