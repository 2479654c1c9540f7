/*
 * Pull-to-refresh handler for the Wi-Fi settings list: it clears the spinner and asks the fragment
 * to reload networks.
 */
package app.settings.wifi;

import app.binding.AbstractRefreshListBinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Binding whose refreshLayout owns the spinner that this listener switches off.
     */
    public final AbstractRefreshListBinding binding;
    public final WifiSettingsFragment fragment;

    public SwipeRefreshListener(AbstractRefreshListBinding binding2, WifiSettingsFragment fragment2) {
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public final void onRefresh() {
        WifiSettingsFragment wifiSettingsFragment = this.fragment;
        AbstractRefreshListBinding abstractRefreshListBinding = this.binding;
        WifiSettingsFragment.Companion companion = WifiSettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(wifiSettingsFragment, "this$0");
        // The spinner is stopped at once rather than when loading ends, so the indicator never
        // waits on loadWifis.
        abstractRefreshListBinding.refreshLayout.setRefreshing(false);
        wifiSettingsFragment.loadWifis();
    }
}
