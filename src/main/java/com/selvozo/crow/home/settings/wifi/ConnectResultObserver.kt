/*
 * Forwards a connection result to the fragment's channel from a coroutine in the view lifecycle
 * scope, once the fragment is at least STARTED.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ConnectResultObserver(
    private val fragment: AddWiFiManuallyFragment
) : (WiFiSettingsResult) -> Unit {
    override fun invoke(wifiConnectResult: WiFiSettingsResult) =
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.channel.emit(wifiConnectResult)
                // Cancels the launched job after the first emit, so repeatOnLifecycle does not
                // emit the same result again on the next restart.
                this@launch.cancel()
            }
        }.let { }
}
