package app.hilt.fragment;

import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertLocationDialogFragment;

/**
 * The fragment component's injection entry points that the Hilt bases cast it to.
 */
public interface HiltListFragmentInjector {
    void injectTemperatureAlertLocationDialog(TemperatureAlertLocationDialogFragment temperatureAlertLocationDialogFragment);
}
