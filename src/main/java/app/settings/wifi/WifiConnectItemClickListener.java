/*
 * A tap on an item in the Wi-Fi list opens a connect dialog for the tapped network, passing the
 * network model as a fragment argument.
 */
package app.settings.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectItemClickListener implements AdapterView.OnItemClickListener {
    public final WifiSettingsFragment fragment;

    public WifiConnectItemClickListener(WifiSettingsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        WifiSettingsFragment.Companion settingsCompanion = WifiSettingsFragment.Companion;
        Fragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Object tag = view.getTag();
        // Rows carry their WifiClientModel as the view tag; any other tag, or none, makes the tap
        // a no-op.
        WifiClientModel wifiClientModel = tag instanceof WifiClientModel ? (WifiClientModel) tag : null;
        if (wifiClientModel != null) {
            WifiConnectFragment.Companion companion = WifiConnectFragment.Companion;
            // A new dialog instance is created for every tap.
            WifiConnectFragment wifiConnectFragment = new WifiConnectFragment();
            Bundle bundle = new Bundle();
            // Stored as a Parcelable under "WIFI", so the dialog can read it back after being
            // recreated from its arguments.
            bundle.putParcelable("WIFI", wifiClientModel);
            wifiConnectFragment.setArguments(bundle);
            // Shown through the settings fragment's child fragment manager, so the dialog's parent is
            // the settings fragment, which it connects through. The tag "WIFI_CONNECT" names that transaction.
            wifiConnectFragment.show(fragment2.getChildFragmentManager(), "WIFI_CONNECT");
        }
    }
}
