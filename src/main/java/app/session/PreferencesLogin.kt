/*
 * Stores the signed-in user's session and panel settings in a single SharedPreferences file for
 * the Login interface. Login responses and panels are written in through the two update methods.
 * Most properties read the store again on each access, so they see later writes. A few values are
 * read only once, when the object is built, and stay fixed for its lifetime. Every feature check
 * goes through one helper that parses the stored feature names into UserFeature values.
 */
package app.session

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import app.view.needsVideoConsent
import com.selvozo.models.Login
import com.selvozo.models.LoginResponse
import com.selvozo.models.MainFragment
import com.selvozo.models.Panel
import com.selvozo.models.UserFeature
import logging.AppLogger

internal class PreferencesLogin(private val prefs: SharedPreferences) : Login {

    /**
     * Clears every key synchronously. Values read at construction, such as nationId and
     * unreadMessages, keep their old values on this instance.
     */
    override fun logout() {
        prefs.edit().clear().commit()
    }

    /**
     * Read once at construction, so a later update does not change it on this object. An unset key
     * gives an empty string.
     */
    override val faqPageUrl: String = prefs.getString("faq_url", "").orEmpty()

    /**
     * Defaults to -1, which update also stores when the user has no nation id. In that case
     * supportsInvoices is false.
     */
    override val nationId: Int = prefs.getInt("nation_id", -1)

    override val countryCode: String? = prefs.getString("countryCode", null)

    /**
     * True only with a non-blank customer number and a construction-time nationId among the listed
     * values. For example, nationId -1 gives false whatever the customer number.
     */
    override val supportsInvoices: Boolean
        get() = (customerNumber.isNotBlank()
                && arrayOf(1, 4, 2).contains(nationId))

    // Int.MIN_VALUE marks that no count is stored
    override var unreadMessages: Int? =
        prefs.getInt("unread_messages", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }

    /**
     * Defaults to false until a login response has stored a value.
     */
    override val canDeleteOwnAccount: Boolean
        get() = prefs.getBoolean("can_delete_own_account", false)

    override val canPartialArm: Boolean
        get() = prefs.getBoolean("partial_arm", false)

    override val canBrameNia: Boolean
        get() = prefs.getBoolean("can_quick_arm", false)

    override val cellPhone: String
        get() = prefs.getString("cell_phone", "").orEmpty()

    override val checkpointClass: Class<*>?
        get() {
            // An unset key becomes an empty name, which Class.forName rejects. That case and any
            // unknown class name are logged and give null.
            val className = prefs.getString("checkpoint", null).orEmpty()
            return try {
                Class.forName(className)
            } catch (ex: Exception) {
                AppLogger.d(ex, "Could not find class $className")
                null
            }
        }

    /**
     * Maps the stored ordinal back to an entry. A missing key gives ordinal 0, and an ordinal past
     * the last entry falls back to Home. Reordering MainFragment changes which fragment a stored
     * checkpoint restores.
     */
    override val checkpointFragment: MainFragment
        get() = MainFragment.entries.find { it.ordinal == prefs.getInt("checkpoint_fragment", 0) }
            ?: MainFragment.Home

    override val checkpointTitleId: Int
        get() = prefs.getInt("checkpoint_string", 0)

    /**
     * Writes the three values read back by checkpointClass, checkpointFragment and
     * checkpointTitleId in one edit, so they change together.
     */
    override fun setCheckpoint(activity: Activity, fragment: MainFragment, titleId: Int) {
        prefs.edit()
            .putString("checkpoint", activity.javaClass.name)
            .putInt("checkpoint_fragment", fragment.ordinal)
            .putInt("checkpoint_string", titleId)
            .apply()
    }

    override val customerNumber: String
        get() = prefs.getString("customer_number", "")!!

    override val customerServiceNumber: String
        get() = prefs.getString("customer_service_number", "")!!

    /**
     * The stored names are parsed again on every read. Names with no matching constant become
     * UNKNOWN, and several such names collapse into one set entry.
     */
    override val features: Set<UserFeature>
        get() {
            return prefs.getStringSet("feature_set", emptySet())
                ?.map { featureName ->
                    try {
                        UserFeature.valueOf(featureName)
                    } catch (e: IllegalArgumentException) {
                        UserFeature.UNKNOWN
                    }
                }?.toSet().orEmpty()
        }

    override val fullName: String
        get() = prefs.getString("full_name", "")!!

    override val hasCrm: Boolean
        get() = prefs.getBoolean("has_crm", false)

    /**
     * Defaults to true when nothing is stored, unlike the Play review flag below, which defaults
     * to false.
     */
    override var hasFeedbackOptionAvailable: Boolean
        get() {
            return prefs.getBoolean("has_app_feedback_available", true)
        }
        set(hasAppFeedbackOption) {
            prefs.edit().putBoolean("has_app_feedback_available", hasAppFeedbackOption).apply()
        }

    override var hasGooglePlayReviewAvailable: Boolean
        get() {
            return prefs.getBoolean("has_google_play_rating_available", false)
        }
        set(hasGooglePlayReview) {
            prefs.edit().putBoolean("has_google_play_rating_available", hasGooglePlayReview).apply()
        }

    override var needsDalsaTro: Boolean
        get() = prefs.getBoolean("arc_consent", false)
        set(needsConsent) {
            prefs.edit().putBoolean("arc_consent", needsConsent).apply()
        }

    /**
     * Stays -1 until update(panel) has stored a code length.
     */
    override val panelCodeLength: Int
        get() = prefs.getInt("code_length", -1)

    override val panelDisplayName: String
        get() = prefs.getString("display_name", "")!!

    override var panelId: String
        get() = prefs.getString("panel_id", "")!!
        set(panelId) {
            prefs.edit().putString("panel_id", panelId).apply()
        }

    override val personId: String
        get() = prefs.getString("id", "")!!

    override val username: String
        get() = prefs.getString("username", "")!!

    override val userId: String
        get() = prefs.getString("user_id", "")!!

    override var pinCode: String
        get() = prefs.getString("previous_pin", "")!!
        set(pinCode) {
            prefs.edit().putString("previous_pin", pinCode).apply()
        }

    /**
     * Reads the quick_arm key, which update(panel) fills from the panel's brameNiaEnabled.
     * canBrameNia uses the separate can_quick_arm key.
     */
    override val brameNiaEnabled: Boolean
        get() = prefs.getBoolean("quick_arm", false)
    override val roles: Set<String>
        get() {
            return prefs.getStringSet("user_roles", emptySet())!!
        }

    /**
     * Defaults to true when nothing is stored. update(LoginResponse) sets it back to true after
     * each response.
     */
    override var shouldRegisterPushTokenToServer: Boolean
        get() {
            return prefs.getBoolean("should_register_push_token_to_server", true)
        }
        set(should) {
            prefs.edit().putBoolean("should_register_push_token_to_server", should).apply()
        }

    override val termsUrl: String
        get() = prefs.getString("terms_url", "https://portal.example/User/Terms/")!!

    override val updatedTermsRequired: Boolean
        get() = prefs.getBoolean("must_accept_new_terms", false)

    override fun setTermsAccepted() {
        prefs.edit().putBoolean("must_accept_new_terms", false).apply()
    }

    /**
     * Writes with commit, so the new values are on disk before the method returns.
     */
    @SuppressLint("ApplySharedPref")
    override fun update(result: LoginResponse) {
        val resources = result.resources
        val user = result.user
        // Features are stored by constant name, the form the features getter parses back with
        // valueOf.
        val features = user?.features?.map { it.name }?.toSet().orEmpty()
        val roles = user?.roles?.toSet().orEmpty()
        // Nothing in the store is written unless both resources and user are present. The
        // push-token flag below is still set either way.
        if (resources != null && user != null) {
            prefs.edit()
                .putInt("nation_id", user.nationId ?: -1)
                .putString("id", user.personId)
                .putString("countryCode", user.countryCode)
                .putString("user_id", user.userId?.toString() ?: "")
                .putString("username", user.userName)
                .putString("faq_url", resources.faqUrl)
                .putString("customer_service_number", resources.customerServicePhone)
                .putString("terms_url", resources.termsUrl)
                .putString("auth_token", result.authorizationToken)
                .putString("customer_number", user.customerNo)
                .putString("full_name", user.fullName)
                .putBoolean("has_crm", user.nationHasCRM)
                .putBoolean("must_accept_new_terms", user.updatedTermsRequired)
                .putStringSet("feature_set", features)
                .putStringSet("user_roles", roles)
                .putBoolean("can_delete_own_account", user.canDeleteOwnAccount)
                .also { editor ->
                    val unreadMessages = user.unreadMessages
                    // Removing the key makes later instances read null, because a missing key maps
                    // to no count.
                    if (unreadMessages == null) {
                        editor.remove("unread_messages")
                    } else editor.putInt("unread_messages", unreadMessages)
                }
                .putString("cell_phone", user.cellPhone)
                .commit()
        }
        // Set for every response, including one with no user or resources.
        shouldRegisterPushTokenToServer = true
    }

    override fun updateDisplayName(displayName: String) {
        prefs.edit().putString("display_name", displayName).apply()
    }

    override fun updatePanelId(panelId: String) {
        this.panelId = panelId
    }

    /**
     * Committed synchronously, unlike the other single-value setters in this class, which use
     * apply.
     */
    @SuppressLint("ApplySharedPref")
    override fun updatePersonId(personId: String) {
        prefs.edit().putString("id", personId).commit()
    }

    override fun update(panel: Panel) {
        // Goes through the panelId setter, which stores the value. Each remaining value below is
        // written by its own apply.
        panelId = panel.panelId
        prefs.edit().putInt("code_length", panel.panelCodeLength).apply()
        prefs.edit().putString("display_name", panel.safeDisplayName).apply()
        prefs.edit().putBoolean("partial_arm", panel.canPartialArm).apply()
        prefs.edit().putBoolean("quick_arm", panel.brameNiaEnabled).apply()
        prefs.edit().putBoolean("can_quick_arm", panel.canBrameNia).apply()
        // Evaluated after the writes above. Apply updates the in-memory preferences at once, so
        // reads of this login during the check see the new panel's values.
        needsDalsaTro = panel.needsVideoConsent(this)
    }

    /**
     * Reads and parses the stored feature set again on each call.
     */
    private fun hasFeature(feature: UserFeature): Boolean = feature in features

    override fun hasArmingAutomationFeature(): Boolean = hasFeature(UserFeature.ScheduledArming)

    override fun hasAppearanceSettingsFeature(): Boolean {
        return hasFeature(UserFeature.AppearanceSettings)
    }

    override fun hasBookingFeature(): Boolean = hasFeature(UserFeature.Booking)

    override fun hasChatInApp(): Boolean = hasFeature(UserFeature.ChatInApp)

    override fun hasChimeSettings(): Boolean = hasFeature(UserFeature.ChimeSettings)

    override fun hasEditKeyTags(): Boolean = hasFeature(UserFeature.EditKeyTags)

    override fun hasFeatureAnnouncement(): Boolean = hasFeature(UserFeature.FeatureAnnouncement)

    override fun hasEvdaVoAutomationFeature(): Boolean {
        return hasFeature(UserFeature.SmartPlugAutomation)
    }

    override fun hasTemperatureNotifications(): Boolean {
        return hasFeature(UserFeature.TemperatureNotifications)
    }

    override fun hasVideoRecordingAutomation(): Boolean {
        return hasFeature(UserFeature.VideoRecordingAutomation)
    }

    override fun isArcDalsaTroEnabled(): Boolean = hasFeature(UserFeature.ArcDalsaTro)

}
