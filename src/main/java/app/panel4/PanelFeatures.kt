/*
 * Holds fixed feature settings for a panel: its installation and video status, a set of enabled
 * feature names, and the scheduling capabilities it supports.
 */
package app.panel4

import com.selvozo.models.InstallationStatus
import com.selvozo.models.PanelCapability
import com.selvozo.models.VideoStatus

object PanelFeatures {
    /**
     * This is the only var here, so installation status can be changed at runtime while the other
     * settings stay fixed.
     */
    var installationStatus = InstallationStatus.Active

    val videoStatus = VideoStatus.Installed
    /**
     * A feature counts as enabled only when its exact name is in this set, with matching case.
     */
    val featureFlags = setOf(
        "CanAdministratePeople",
        "Wifi",
        "Photos",
        "Booking",
        "Cameras",
        "History",
        "Components",
        "Directions",
        "PanelUsers",
        "Evdavo",
        "AddProducts",
        "LockSettings",
        "CameraSettings",
        "ContactPersons",
        "AppUserSettings",
        "AlarmSystemSettings",
        "SecurityQuestion",
        "SmartplugSettings",
        "PreInstallationSettings",
        "ChangeDalsaTro",
    )
    val defaultValue = emptyList<String>()

    /** The house panel schedules arming and smart plugs. */
    val capabilities: Set<PanelCapability> = setOf(PanelCapability.ScheduledArming, PanelCapability.ScheduledEvdaVo)
}
