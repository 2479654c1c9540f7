/*
 * Reports a Failed connection result under the connecting loader request key and then pops this
 * dialog off the back stack.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

internal class ConnectingLoaderDismissAction(
    private val fragment: ConnectingLoaderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setFragmentResult(
            "connecting-loader-dialog-key",
            bundleOf("connecting-loader-dialog-result" to WiFiSettingsResult.Failed)
        )
        // Runs after the result is set, so the result is already stored when the dialog leaves.
        fragment.findNavController().popBackStack()
    }
}
