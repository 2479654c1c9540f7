/*
 * Adapts the option handler into a plain click callback that emits a Name option.
 */
package com.selvozo.crow.home.settings.property

import com.selvozo.crow.settings.model.SettingsModel

internal class NameOptionClick(
    private val handler: (PropertySettingsOption) -> Unit,
    private val model: SettingsModel
) : () -> Unit {
    /**
     * Uses the model supplied when the callback was created.
     */
    override fun invoke() {
        handler(
            PropertySettingsOption.Name(
                model.panelName
            )
        )
    }
}
