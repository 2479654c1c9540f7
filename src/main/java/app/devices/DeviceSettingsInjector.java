package app.devices;

import com.selvozo.crow.home.products.humidity.HumidityOrderingDialogFragment;
import com.selvozo.crow.home.products.humidity.HumiditySettingsFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureOrderingDialogFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureSettingsFragment;

/**
 * The fragment component's injection entry points for the product settings screens; their Hilt bases cast it to this.
 */
public interface DeviceSettingsInjector {
    void injectTemperatureSettings(TemperatureSettingsFragment temperatureSettingsFragment);

    void injectTemperatureOrderingDialog(TemperatureOrderingDialogFragment temperatureOrderingDialogFragment);

    void injectHumidityOrderingDialog(HumidityOrderingDialogFragment humidityOrderingDialogFragment);

    void injectHumiditySettings(HumiditySettingsFragment humiditySettingsFragment);
}
