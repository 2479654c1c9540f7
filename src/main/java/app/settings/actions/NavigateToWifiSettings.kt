/*
 * Runs as a no-argument action that sets a Settings checkpoint, then opens WifiSettingsFragment
 * behind PIN verification.
 */
package app.settings.actions

import android.os.Bundle
import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment

class NavigateToWifiSettings(private val fragment: SettingsFragment, private val callback: BaseAccountActivity) :
    () -> Unit {
    override fun invoke() {
        fragment.login.setCheckpoint(callback, MainFragment.Settings, 2131953576)
        // The fragment's serialNumber goes in under the key wifi_serial. The screen is started
        // through startVerifyPinForFragment, not startWithFragment.
        fragment.startVerifyPinForFragment(Bundle().apply { putString("wifi_serial", fragment.serialNumber) }, WifiSettingsFragment::class.java)
    }
}
