/*
 * Flattens a WidgetState, which carries an optional panel and an optional panel status, plus a
 * login flag into one model for the status widget. The factory copies fields from both sections,
 * and the slider flags are derived once at construction from the loading flags and the arm status.
 */
package com.selvozo.ui.model

import com.selvozo.data.model.WidgetState
import com.selvozo.data.model.WidgetStatusState
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus

data class StatusWidgetModel(
    val panelId: String?,
    val armStatusTime: String?,
    val pinCodeLength: Int?,
    val panelName: String?,
    val isLoadingPanel: Boolean,
    val isLoadingStatus: Boolean,
    val canPartialArm: Boolean,
    val usesBrameNia: Boolean,
    val installationStatus: InstallationStatus?,
    val armStatus: ArmStatus?,
    val errorMessageKey: String?,
    val isLoggedIn: Boolean,
){
    companion object {
        /**
         * A missing panel or status gives null for each field it supplies and false for the two
         * booleans; for example, a null panel yields panelId null, canPartialArm false and
         * usesBrameNia false.
         */
        fun from(widgetState: WidgetState, isLoggedIn: Boolean): StatusWidgetModel {
            val panelStatus: WidgetStatusState? = widgetState.panelStatus
            val panel = widgetState.panel
            // Quick arm needs both brameNiaEnabled and canBrameNia. A panel error key wins over
            // the status one.
            return StatusWidgetModel(
                panel?.panelId,
                panelStatus?.statusTime,
                panel?.pinCodeLength,
                panel?.displayName,
                widgetState.isLoadingPanel,
                widgetState.isLoadingPanelStatus,
                panel?.canPartialArm ?: false,
                panel?.brameNiaEnabled == true && panel.canBrameNia,
                panel?.installationStatus,
                panelStatus?.status,
                panel?.errorMessageKey
                    ?: panelStatus?.errorMessageKey,
                isLoggedIn = isLoggedIn
            )
        }
    }

    val isLoadingPanelOrStatus: Boolean = isLoadingPanel || isLoadingStatus
    /**
     * Both sliders stay hidden while either load is running. A null or any other arm status shows
     * neither slider.
     */
    val showArmingSlider: Boolean = !isLoadingPanelOrStatus && armStatus == ArmStatus.Disarmed
    val showDisarmSlider: Boolean = !isLoadingPanelOrStatus && (armStatus == ArmStatus.ArmedPartial || armStatus == ArmStatus.ArmedTotal)
}
