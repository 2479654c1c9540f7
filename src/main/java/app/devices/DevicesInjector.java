package app.devices;

import com.selvozo.crow.home.products.doorswindows.MagnetsFragment;
import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment;

/**
 * The fragment component's injection entry points for the product list screens; their Hilt bases cast it to this.
 */
public interface DevicesInjector {
    void injectMagnets(MagnetsFragment magnetsFragment);

    void injectRoomMagnets(RoomMagnetsFragment roomMagnetsFragment);
}
