package com.selvozo.crow.home.settings.property

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.panel.PropertySmsCodeCoroutine

// Coroutine body started by PropertySettingsFragment when an option is clicked
class HandleClickCoroutine(
    private val fragment: PropertySettingsFragment,
    private val option: PropertySettingsOption
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException for any option that is not LocationDirections.
        val name = (option as PropertySettingsOption.LocationDirections).name
        // Runs in the fragment's lifecycleScope, not the given scope, so it ends when the
        // fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch { PropertySmsCodeCoroutine(fragment, name).run() }
    }
}
