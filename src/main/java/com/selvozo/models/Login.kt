/*
 * Declares the state that screens share for one session: the signed-in user's profile fields, the
 * chosen panel and its settings, a set of mutable flags, and a checkpoint made of an activity
 * class, a MainFragment and a title resource id. Login data comes in through update with a
 * LoginResponse, panel data through update with a Panel, and single values through the narrower
 * update methods. The has and is methods are one boolean check per named feature or setting.
 */
package com.selvozo.models

import android.app.Activity

/**
 * The signed-in user and the chosen panel, as the app keeps them between screens: kept in the
 * preferences for a real account, in memory for demo mode.
 */
interface Login {
    val username: String
    val userId: String
    val personId: String
    val fullName: String
    val cellPhone: String
    val countryCode: String?
    val nationId: Int
    val customerNumber: String
    val customerServiceNumber: String
    val faqPageUrl: String
    val termsUrl: String
    val updatedTermsRequired: Boolean
    val supportsInvoices: Boolean
    val hasCrm: Boolean
    val roles: Set<String>
    val features: Set<UserFeature>
    val canDeleteOwnAccount: Boolean
    /**
     * The count is nullable and writable, so a null value can be told apart from a real count of
     * zero.
     */
    var unreadMessages: Int?

    val checkpointClass: Class<*>?
    val checkpointFragment: MainFragment?
    val checkpointTitleId: Int
    /**
     * Takes the three checkpoint values together. titleId defaults to 0 when the caller passes
     * none.
     */
    fun setCheckpoint(activity: Activity, fragment: MainFragment, titleId: Int = 0)

    var panelId: String
    val panelCodeLength: Int
    val panelDisplayName: String
    var pinCode: String
    val canPartialArm: Boolean
    val canBrameNia: Boolean
    val brameNiaEnabled: Boolean
    var needsDalsaTro: Boolean
    var shouldRegisterPushTokenToServer: Boolean
    var hasFeedbackOptionAvailable: Boolean
    var hasGooglePlayReviewAvailable: Boolean

    fun logout()
    fun setTermsAccepted()
    fun update(result: LoginResponse)
    fun update(panel: Panel)
    fun updateDisplayName(displayName: String)
    fun updatePanelId(panelId: String)
    fun updatePersonId(personId: String)

    fun hasArmingAutomationFeature(): Boolean
    fun hasAppearanceSettingsFeature(): Boolean
    fun hasBookingFeature(): Boolean
    fun hasChatInApp(): Boolean
    fun hasChimeSettings(): Boolean
    fun hasEditKeyTags(): Boolean
    fun hasFeatureAnnouncement(): Boolean
    fun hasEvdaVoAutomationFeature(): Boolean
    fun hasTemperatureNotifications(): Boolean
    fun hasVideoRecordingAutomation(): Boolean
    fun isArcDalsaTroEnabled(): Boolean
}
