package app.devices;

import com.selvozo.crow.home.products.cameras.displaysnapshot.DisplaySnapshotFragment;
import com.selvozo.crow.home.products.temperatures.details.TemperatureDetailsFragment;

/**
 * HiltDisplaySnapshotFragment and HiltTemperatureDetailsFragment cast their generated component to this to inject their fragment.
 */
public interface DeviceDetailInjector {
    void injectDisplaySnapshot(DisplaySnapshotFragment displaySnapshotFragment);

    void injectTemperatureDetails(TemperatureDetailsFragment temperatureDetailsFragment);
}
