package com.selvozo.models

/**
 * A null access set denies every flag, so each property is false. Each flag is an exact,
 * case-sensitive match of one string in the set. digitalOnboarding is true only when Directions,
 * SecurityQuestion and ContactPersons are all present, so a null set gives false there too.
 */
class HasAccessTo(private val access: Set<String>?) {
    /**
     * Whether user can add products
     */
    val addProducts get() = access?.contains(ADD_PRODUCTS) ?: false

    /**
     * Whether user can change alarm system settings
     */
    val alarmSystemSettings get() = access?.contains(ALARM_SYSTEM_SETTINGS) ?: false

    /**
     * Whether user can change app user settings
     */
    val appUserSettings get() = access?.contains(APP_USER_SETTINGS) ?: false

    /**
     * Whether user can book anything
     */
    val booking get() = access?.contains(BOOKING) ?: false

    /**
     * Whether user can view camera settings
     */
    val cameraSettings get() = access?.contains(CAMERA_SETTINGS) ?: false

    /**
     * Does user have access to cameras
     */
    val cameras get() = access?.contains(CAMERAS) ?: false

    /**
     * Can user administer persons
     */
    val canAdministerPeople
        get() = access?.contains(CAN_ADMINISTRATE_PEOPLE) ?: false

    /**
     * Can user change video consent
     */
    val changeDalsaTro
        get() = access?.contains(CHANGE_VIDEO_CONCENT) ?: false

    /**
     * Does user have access to change chime settings
     */
    val chimeSettings
        get() = access?.contains(CHIME_SETTINGS) ?: false

    /**
     * Does user have access to components
     */
    val components
        get() = access?.contains(COMPONENTS) ?: false

    /**
     * Does user have access to contact persons
     */
    val contactPersons
        get() = access?.contains(CONTACT_PERSONS) ?: false

    /**
     * Does the panel have all the necessary permissions to digital onboarding
     */
    val digitalOnboarding
        get() = directions && securityQuestion && contactPersons

    /**
     * Does user have access to directions
     */
    val directions get() = access?.contains(DIRECTIONS) ?: false

    /**
     * Does user have access to history
     */
    val history get() = access?.contains(HISTORY) ?: false

    /**
     * Does user have access to lock settings
     */
    val lockSettings get() = access?.contains(LOCK_SETTINGS) ?: false

    /**
     * Does user have access to panel users
     */
    val panelUsers get() = access?.contains(PANEL_USERS) ?: false

    /**
     * Does user have access to photos
     */
    val photos get() = access?.contains(PHOTOS) ?: false

    /**
     * Does user have access to pre-installation settings
     */
    val preInstallationSettings
        get() = access?.contains(PRE_INSTALLATION_SETTINGS) ?: false

    /**
     * Does user have access to security question
     */
    val securityQuestion get() = access?.contains(SECURITY_QUESTION) ?: false

    /**
     * Does user have access to change smartplug settings
     */
    val smartplugSettings
        get() = access?.contains(SMARTPLUG_SETTINGS) ?: false

    /**
     * Does user have access to evdavo
     */
    val evdavo get() = access?.contains(EVDAVO) ?: false

    /** Does user have access to edit wifi settings */
    val wifi get() = access?.contains(WIFI) ?: false

    /**
     * Only the string values are compared against the access set. The constant names never are.
     * Changing a value changes which entry grants the matching flag. CHANGE_VIDEO_CONCENT, for
     * example, checks for "ChangeDalsaTro". Keep these values identical to the entries the set
     * is built from, or the flags silently read false.
     */
    companion object {
        private const val ADD_PRODUCTS = "AddProducts"
        private const val ALARM_SYSTEM_SETTINGS = "AlarmSystemSettings"
        private const val APP_USER_SETTINGS = "AppUserSettings"
        private const val BOOKING = "Booking"
        private const val CAMERA_SETTINGS = "CameraSettings"
        private const val CAMERAS = "Cameras"
        private const val CAN_ADMINISTRATE_PEOPLE = "CanAdministratePeople"
        private const val CHANGE_VIDEO_CONCENT = "ChangeDalsaTro"
        private const val CHIME_SETTINGS = "ChimeSettings"
        private const val COMPONENTS = "Components"
        private const val CONTACT_PERSONS = "ContactPersons"
        private const val DIRECTIONS = "Directions"
        private const val HISTORY = "History"
        private const val LOCK_SETTINGS = "LockSettings"
        private const val PANEL_USERS = "PanelUsers"
        private const val PHOTOS = "Photos"
        private const val PRE_INSTALLATION_SETTINGS = "PreInstallationSettings"
        private const val SECURITY_QUESTION = "SecurityQuestion"
        private const val SMARTPLUG_SETTINGS = "SmartplugSettings"
        private const val EVDAVO = "Evdavo"
        private const val WIFI = "Wifi"
    }
}
