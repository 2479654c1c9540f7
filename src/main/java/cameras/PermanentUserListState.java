package cameras;

import app.devices.DevicesInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.cameras.CamerasFragment;

/**
 * Base for CamerasFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class PermanentUserListState extends HiltEntryFragment {
    public PermanentUserListState() {
    }

    public PermanentUserListState(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DevicesInjector) component).injectCamerasFragment((CamerasFragment) this);
    }
}
