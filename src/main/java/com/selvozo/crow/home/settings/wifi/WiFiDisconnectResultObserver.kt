/*
 * Pushes a disconnect result into the overview fragment's flowChannel from the view lifecycle
 * scope once the fragment reaches STARTED.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class WiFiDisconnectResultObserver(
    private val fragment: WiFiSettingsOverviewFragment
) : (LoaderDialogResult) -> Unit {
    override fun invoke(wifiDisconnectResult: LoaderDialogResult) =
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.flowChannel.emit(wifiDisconnectResult)
                // Cancelling the outer job ends repeatOnLifecycle after one emit, so a later
                // restart does not deliver the same result twice.
                this@launch.cancel()
            }
        }.let { }
}
