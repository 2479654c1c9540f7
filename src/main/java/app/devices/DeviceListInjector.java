package app.devices;

import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotFragment;

/**
 * HiltLoadingSnapshotFragment casts its generated component to this to inject a LoadingSnapshotFragment.
 */
public interface DeviceListInjector {
    void injectLoadingSnapshot(LoadingSnapshotFragment loadingSnapshotFragment);
}
