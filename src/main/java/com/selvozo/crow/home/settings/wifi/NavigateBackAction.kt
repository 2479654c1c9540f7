package com.selvozo.crow.home.settings.wifi

import androidx.navigation.fragment.findNavController
import kotlin.Unit

/**
 * Pops the back stack of the fragment's navigation controller.
 */
class NavigateBackAction(private val fragment: AddWiFiManuallyFragment) : () -> Unit {

    /**
     * The result is ignored, so nothing happens when there is nothing to pop.
     */
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
