/*
 * Holds a JSON-serializable snapshot of the widget-relevant settings of one panel, plus an
 * optional error key, built from a Panel.
 */
package com.selvozo.ui.model

import com.squareup.moshi.JsonClass
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Panel

/**
 * Moshi code generation is requested here, and the keys in WidgetPanelStateJsonAdapter match these
 * property names.
 */
@JsonClass(generateAdapter = true)
data class WidgetPanelState(
    val errorMessageKey: String?,
    val canPartialArm: Boolean,
    val canBrameNia: Boolean,
    val brameNiaEnabled: Boolean,
    val panelId: String,
    val pinCodeLength: Int,
    val displayName: String?,
    val installationStatus: InstallationStatus,
    val hasEvdavo: Boolean,
) {
    /**
     * The factory maps the panel's panelCodeLength to pinCodeLength; the other fields keep their
     * names.
     */
    companion object {
        /**
         * hasEvdavo is captured once from hasPlugs() when the state is created.
         */
        fun from(panel: Panel, errorMessageKey: String?) = WidgetPanelState(
            errorMessageKey = errorMessageKey,
            canPartialArm = panel.canPartialArm,
            canBrameNia = panel.canBrameNia,
            brameNiaEnabled = panel.brameNiaEnabled,
            panelId = panel.panelId,
            pinCodeLength = panel.panelCodeLength,
            displayName = panel.displayName,
            installationStatus = panel.installationStatus,
            hasEvdavo = panel.hasPlugs(),
        )
    }
}
