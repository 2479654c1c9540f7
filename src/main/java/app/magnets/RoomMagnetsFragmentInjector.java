package app.magnets;

import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment;

/**
 * Single injection entry point taking a RoomMagnetsFragment. HiltRoomMagnetsBaseFragment casts
 * generatedComponent() to this type.
 */
public interface RoomMagnetsFragmentInjector {
    void inject(RoomMagnetsFragment roomMagnetsFragment);
}
