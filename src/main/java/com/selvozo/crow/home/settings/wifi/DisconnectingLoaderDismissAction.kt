/*
 * Reports Failed under the disconnecting loader request key, then pops this dialog off the
 * navigation back stack. The result is stored before the pop, so it is set when the dialog leaves.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

internal class DisconnectingLoaderDismissAction(
    private val fragment: DisconnectingLoaderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setFragmentResult(
            "disconnecting-loader-dialog-key",
            bundleOf("disconnecting-loader-dialog-result" to LoaderDialogResult.Failed)
        )
        fragment.findNavController().popBackStack()
    }
}
