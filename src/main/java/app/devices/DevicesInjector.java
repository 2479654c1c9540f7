package app.devices;

import com.selvozo.crow.home.products.cameras.CamerasFragment;
import com.selvozo.crow.home.products.doorswindows.MagnetsFragment;
import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment;
import com.selvozo.crow.home.products.humidity.HumidityFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureFragment;

/**
 * The fragment component's injection entry points for the product list screens; their Hilt bases cast it to this.
 */
public interface DevicesInjector {
    void injectMagnets(MagnetsFragment magnetsFragment);

    void injectRoomMagnets(RoomMagnetsFragment roomMagnetsFragment);

    void injectHumidity(HumidityFragment humidityFragment);

    void injectCamerasFragment(CamerasFragment camerasFragment);

    void injectTemperature(TemperatureFragment temperatureFragment);
}
