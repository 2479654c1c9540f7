/*
 * Gives a click callback that sends a VideoPrivacy option carrying the panel name to the supplied
 * handler.
 */
package com.selvozo.crow.home.settings.property

import com.selvozo.crow.settings.model.SettingsModel

internal class VideoPrivacyClick(
    private val handler: (PropertySettingsOption) -> Unit,
    private val model: SettingsModel
) : () -> Unit {
    override fun invoke() {
        handler(
            PropertySettingsOption.VideoPrivacy(
                model.panelName
            )
        )
    }
}
