/*
 * Holds the visibility flags and panel values a settings screen needs, built by the factory from a
 * panel, a login and an appearance flag. Most flags combine an access right with a panel
 * capability, and hasAnySettingsToShow folds the visible entries into one answer.
 */
package com.selvozo.crow.settings.model

import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.VideoStatus

/**
 * canBrameNia is stored but kept private; only the derived flags built from it are public.
 */
data class SettingsModel(
    val panelId: String,
    val panelNameSettingShown: Boolean,
    val panelName: String,
    val securityQuestionShown: Boolean,
    val directionsShown: Boolean,
    val videoPrivacySettingsShown: Boolean,
    private val canBrameNia: Boolean,
    val brameNiaEnabled: Boolean,
    val brameNiaSettingShown: Boolean,
    val hasWiFi: Boolean,
    val canUseAppearanceSettings: Boolean
) {
    /**
     * canUseAppearanceSettings and brameNiaEnabled are not counted; quick arm counts only through
     * brameNiaSettingShown.
     */
    val hasAnySettingsToShow: Boolean
        get() = panelNameSettingShown || securityQuestionShown || directionsShown || videoPrivacySettingsShown || brameNiaSettingShown || hasWiFi

    companion object {
        /**
         * Example: a panel with canBrameNia true but no alarmSystemSettings access hides both the
         * name entry and brameNiaSettingShown. Video privacy needs installed video, the login flag
         * and a non-legacy panel all at once.
         */
        fun from(panel: Panel, login: Login, canUseAppearanceSettings: Boolean) =
            SettingsModel(
                panelId = panel.panelId,
                panelNameSettingShown = panel.hasAccessTo.alarmSystemSettings,
                canBrameNia = panel.canBrameNia,
                brameNiaEnabled = panel.brameNiaEnabled,
                brameNiaSettingShown = panel.canBrameNia && panel.hasAccessTo.alarmSystemSettings,
                panelName = panel.safeDisplayName,
                securityQuestionShown = panel.interviewDisplayStatus && panel.hasAccessTo.securityQuestion,
                directionsShown = panel.interviewDisplayStatus && panel.hasAccessTo.directions,
                videoPrivacySettingsShown = panel.video == VideoStatus.Installed && login.isArcDalsaTroEnabled() && !panel.isLegacy,
                hasWiFi = panel.hasAccessTo.wifi,
                canUseAppearanceSettings = canUseAppearanceSettings
            )
    }
}
