package app.devices;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotFragment;

/**
 * Base for LoadingSnapshotFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltLoadingSnapshotFragment extends HiltEntryFragment {
    public HiltLoadingSnapshotFragment() {
    }

    public HiltLoadingSnapshotFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceListInjector) component).injectLoadingSnapshot((LoadingSnapshotFragment) this);
    }
}
