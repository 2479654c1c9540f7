package app.panel4

import com.selvozo.models.InstallationStatus
import com.selvozo.models.PanelCapability
import com.selvozo.models.VideoStatus

/**
 * Default settings and status values for the panel.
 */
object PanelDefaults {
    
    /**
     * Kept empty. It is not built from featureNames below.
     */
    val featureFlags: Set<String> = emptySet()
    
    /**
     * These are fixed names, separate from the flag set above.
     */
    val featureNames: Set<String> = setOf(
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
        "ChangeDalsaTro"
    )
    
    val videoStatus: VideoStatus = VideoStatus.Installed
    
    /**
     * This is a var so it can change at runtime, unlike videoStatus.
     */
    var installationStatus: InstallationStatus = InstallationStatus.Active

    /** Kept empty, like featureFlags: the summer cabin's panel has none of the capabilities. */
    val capabilities: Set<PanelCapability> = emptySet()
}
