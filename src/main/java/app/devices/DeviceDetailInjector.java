package app.devices;

import com.selvozo.crow.home.products.cameras.displaysnapshot.DisplaySnapshotFragment;

/**
 * HiltDisplaySnapshotFragment casts its generated component to this to inject a DisplaySnapshotFragment.
 */
public interface DeviceDetailInjector {
    void injectDisplaySnapshot(DisplaySnapshotFragment displaySnapshotFragment);
}
