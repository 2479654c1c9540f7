package com.selvozo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Panel(
    @Json(name = "PanelCodeLength") var panelCodeLength: Int = 4,
    @Json(name = "LockLanguage") var lockLanguage: String = "1",
    @Json(name = "HasAnnex") var hasAnnex: Boolean = false,
    @Json(name = "DisplayWizard") var displayWizard: Boolean = false,
    @Json(name = "CanAddDoorLock") var canAddDoorLock: Boolean = false,
    @Json(name = "CanAddSmartplug") var canAddSmartplug: Boolean = false,
    @Json(name = "CanPartialArm") var canPartialArm: Boolean = false,
    @Json(name = "BrameNiaEnabled") var brameNiaEnabled: Boolean = false,
    @Json(name = "SupportsPanelUsers") var supportsPanelUsers: Boolean = false,
    @Json(name = "SupportsTemporaryPanelUsers") var supportsTemporaryPanelUsers: Boolean = false,
    @Json(name = "SupportsRegisterDevices") var supportsRegisterDevices: Boolean = false,
    @Json(name = "InterviewDisplayStatus") var interviewDisplayStatus: Boolean = false,

    @Json(name = "PanelId") var panelId: String = "",
    @Json(name = "DisplayName") var displayName: String? = "",
    @Json(name = "InstallationAddress") var installationAddress: String? = null,
    @Json(name = "InstallationStatus") var installationStatus: InstallationStatus = InstallationStatus.Planned,

    @Json(name = "CanChangeInstallationDate") var canChangeInstallationDate: Boolean = false,
    @Json(name = "PreInstallationWizardDone") var preInstallationWizardDone: Boolean = false,
    @Json(name = "BookedStartDate") var bookedStartDate: String? = null,
    @Json(name = "BookedEndDate") var bookedEndDate: String? = null,

    @Json(name = "PropertyContact") var propertyContact: AppUser? = null,
    @Json(name = "Wifi") var wifi: WifiInfo? = null,
    @Json(name = "Video") var video: VideoStatus = VideoStatus.None,

    @Json(name = "Locks") var locks: List<Lock>? = null,
    @Json(name = "Photos") var photos: List<PhotoCamera>? = null,
    @Json(name = "Access") var access: Set<String>? = null,
    @Json(name = "Evdavo") var evdavo: List<Smartplug>? = null,
    @Json(name = "Temperatures") var temperatures: List<Temperature>? = null,
    @Json(name = "ArcDalsaTro") var arcDalsaTro: Boolean? = null,
    @Json(name = "Capabilities") var capabilities: Set<PanelCapability>? = emptySet(),

    // Is legacy: Derived.
    @Transient var isLegacy: Boolean = capabilities?.contains(PanelCapability.UseLegacyHomeScreen) ?: false,
    @Json(name = "HasHumidityReading") var hasHumidity: Boolean = false

) {
    /** Whether the panel's users are managed by roles; the older settings home then opens the roles screen. */
    @Json(name = "SupportsManagingRoles") var supportsManagingRoles: Boolean? = null

    /**
     * We declare some functions that default to "fail-safe" behaviour
     * when the data is missing
     */

    /**
     * Quick arm is allowed unless the panel has locks and is legacy
     */
    val canBrameNia get() = if (hasLocks()) !isLegacy else true

    // Null capabilities count as lacking the capability, so an armed panel with no capability data
    // cannot be modified.
    private fun canModifyPanelWhileArmed() = this.capabilities?.let { it.contains(PanelCapability.CanModifyPanelWhileArmed) } ?: false

    // A panel that is not armed can always be modified; the capability only matters while armed.
    fun canModifyPanel(isTotalOrPartialArmed: Boolean ) = (!isTotalOrPartialArmed || canModifyPanelWhileArmed())
    fun hasTemps() = temperatures?.isNotEmpty() ?: false
    // Null capabilities give false for every capability.
    fun hasCapability(capability: PanelCapability) : Boolean {return capabilities?.contains(capability) ?: false}

    fun hasHumidity(): Boolean {
        return hasHumidity
    }

    // Both null and an empty list count as having no locks. canBrameNia relies on this.
    fun hasLocks() = locks?.isNotEmpty() ?:  false

    /**
     * Client code can use some shorthand access to information
     *  e.g.
     *
     *   * panel.hasPhotos()
     */
    fun hasPhotos() = photos?.isNotEmpty() ?: false

    // Builds a new HasAccessTo from access on every read. access may be null.
    val hasAccessTo get() = HasAccessTo(access)

    fun hasPlugs() = evdavo?.any() ?: false

    // Returns null when locks is null and Unit otherwise. The lambda is never called for an empty
    // list.
    fun withLocks(lambda: (List<Lock>) -> Unit): Unit? = locks?.run {
        if (isNotEmpty()) lambda(this)
    }

    /**
     * The first two digits in the panel Id is the country prefix
     */
    val phonePrefix get() = when(panelId.take(2)) {
        "02" -> "+46"
        "05" -> "+353"
        "07" -> "+33"
        "08" -> "+39"
        "09" -> "+351"
        "06" -> "+34"
        "04" -> "+358"
        else -> "+47"
    }

    /**
     * Sometimes we won't get a displayName from server
     * We then fall back to an empty name
     */
    var safeDisplayName
        get() = displayName ?: ""
        set(value) {
            // Null may be stored here, but the getter still reads it back as "".
            displayName = value
        }
}
