/*
 * Opens the generic error dialog as a no-argument callback for the temperature list.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import app.ui3.navigateToId

internal class ErrorDialogLambda(private val fragment: TemperatureFragment) : () -> Unit {
    override fun invoke() {
        // Registered before navigating, so a result sent under this key refreshes the view model.
        fragment.setFragmentResultListener("ERROR_DIALOG_RETRY", RetryResultListener(fragment))
        navigateToId(R.id.error_generic_dialog_id, fragment.findNavController())
    }
}
