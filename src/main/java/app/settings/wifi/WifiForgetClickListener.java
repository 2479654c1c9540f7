/*
 * A click on an item in the Wi-Fi list asks for confirmation through a platform AlertDialog before
 * forgetting the tapped network.
 */
package app.settings.wifi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WifiForgetClickListener implements AdapterView.OnItemClickListener {
    public final WifiSettingsFragment fragment;

    public WifiForgetClickListener(WifiSettingsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        WifiSettingsFragment.Companion companion = WifiSettingsFragment.Companion;
        WifiSettingsFragment wifiSettingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(wifiSettingsFragment, "this$0");
        Object tag = view.getTag();
        // Only rows tagged with a WifiClientModel open the dialog; other rows do nothing.
        WifiClientModel wifiClientModel = tag instanceof WifiClientModel ? (WifiClientModel) tag : null;
        if (wifiClientModel != null) {
            // The message is the translated prompt, a space, the network name and a question mark.
            // Cancel has no listener and only closes the dialog, while OK hands off to
            // ForgetConfirmListener.
            new AlertDialog.Builder(wifiSettingsFragment.requireContext()).setTitle(wifiSettingsFragment.translate(2131952172)).setMessage(wifiSettingsFragment.translate(2131952175) + " " + wifiClientModel.getName() + "?").setNegativeButton(wifiSettingsFragment.translate(android.R.string.cancel), null).setPositiveButton(wifiSettingsFragment.translate(android.R.string.ok), new ForgetConfirmListener(wifiSettingsFragment)).show();
        }
    }
}
