package app.snapshot;

import app.devices.DeviceDetailInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.cameras.displaysnapshot.DisplaySnapshotFragment;

/**
 * Hilt base of DisplaySnapshotFragment: a lazy fragment component, and one injection through DeviceDetailInjector on the first attach.
 */
public abstract class HiltDisplaySnapshotFragment extends HiltEntryFragment {
    public HiltDisplaySnapshotFragment() {
    }

    public HiltDisplaySnapshotFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((DeviceDetailInjector) component).injectDisplaySnapshot((DisplaySnapshotFragment) this);
    }
}
