package app.humidity;

import com.selvozo.crow.home.products.humidity.PlaceHumidityFragment;

/**
 * PlaceHumidityBase casts its generated component to this to inject a PlaceHumidityFragment.
 */
public interface PlaceHumidityInjector {
    void injectPlaceHumidity(PlaceHumidityFragment placeHumidityFragment);
}
