/*
 * Stores the enabled flag in the fragment's menu state, then asks the attached activity, if any,
 * to rebuild its options menu.
 */
package com.selvozo.crow.home.settings.wifi

import kotlin.Unit

class OptionsMenuStateUpdater(private val fragment: AddWiFiManuallyFragment) :
    (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        fragment.menuState.isEnabled = enabled
        fragment.activity
            ?.invalidateOptionsMenu()
    }
}
