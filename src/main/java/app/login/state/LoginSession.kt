/*
 * Implements Login as an in-memory demo session that holds one immutable DemoLoginState snapshot.
 * Every setter and update method goes through updateState, which builds a modified copy and swaps
 * it in, so getters always read the latest whole snapshot. The initial snapshot mixes fixed demo
 * values with lookups. The person's first and last name come from DemoSession by token type. The
 * panel code length is picked by the Branding data store. Panel updates overwrite the panel fields
 * in a set order, and logout discards all changes by building a fresh snapshot.
 */
package app.login.state

import android.app.Activity
import com.selvozo.data.dto.people.PersonMeDto
import com.selvozo.models.Login
import com.selvozo.models.LoginResponse
import com.selvozo.models.MainFragment
import com.selvozo.models.Panel
import com.selvozo.models.Resources
import com.selvozo.models.User
import com.selvozo.models.UserFeature
import config.DemoConstants
import app.view.needsVideoConsent
import demo2.DemoPeopleRed
import demo2.DemoPeopleYellow
import login.DemoLoginState
import app.branding.Branding
import session.DemoSession
import state.SessionState

/**
 * dataStore is read only while building the initial state, which happens at construction and again
 * on each logout.
 */
class LoginSession(private val dataStore: Branding)
    : Login {

    /**
     * Replaced as a whole, never mutated in place; each change yields a new DemoLoginState through
     * copy.
     */
    private var state = createInitialState()

    /**
     * Runs at construction and on logout, so the name lookups and the code-length choice reflect
     * whatever DemoSession and the data store return at that moment. The selection result is cast
     * to PersonMeDto, so any other type throws ClassCastException, and the selection runs twice,
     * once per name field. The code length arrives as Any and must be a Number: an Int 6 or a Long
     * 6L both become 6.
     */
    private fun createInitialState() = DemoLoginState(
        authorizationToken = "demo-token",
        authorizationUserId = "1",
        cellPhone = "+4700000000",
        checkpointClass = null,
        checkpointFragment = MainFragment.Home,
        checkpointTitleId = 0,
        loginResponse = LoginResponse(
            token = "demo-token",
            user = User(
                firstName = (DemoSession.selectByType(SessionState.token, DemoPeopleYellow::getMe, DemoPeopleRed::getMe) as PersonMeDto).firstName,
                lastName = (DemoSession.selectByType(SessionState.token, DemoPeopleYellow::getMe, DemoPeopleRed::getMe) as PersonMeDto).lastName,
                language = "nb-NO",
                personId = "10000000",
                nationId = 2,
                countryCode = "NO",
                userId = "1",
                unitId = 1,
                nationHasCRM = true,
                roles = emptySet(),
                isEmployee = false,
                features = setOf(
                    UserFeature.Booking,
                    UserFeature.ArcDalsaTro,
                ),
                panelCount = 0
            ),
            resources = Resources(
                url = "https://www.company.example/kundeservice/",
                phone = "000 00000",
                termsUrl = "https://minside.company.example/user/terms/2/nb-NO"
            ),
        ),
        unreadMessages = null,
        faqPageUrl = "https://www.company.example/kundeservice/faq/",
        customerNumber = "123456789",
        customerServiceNumber = "000 00000",
        roles = emptySet(),
        supportsInvoices = true,
        termsUrl = "https://minside.company.example/User/Terms/",
        updatedTermsRequired = false,
        username = "demo@company.example",
        canPartialArm = true,
        canBrameNia = DemoConstants.brameNia,
        hasFeedbackOptionAvailable = false,
        hasGooglePlayReviewAvailable = false,
        // The data store picks which of the two demo code lengths applies
        panelCodeLength = (dataStore.select(DefaultModeProvider, AlternateModeProvider) as Number).toInt(),
        panelDisplayName = DemoConstants.panelDisplayName,
        panelId = DemoConstants.panelId,
        smsCode = null,
        brameNiaEnabled = DemoConstants.brameNia,
        shouldRegisterPushTokenToServer = false,
        needsDalsaTro = false,
    )

    /**
     * The transform receives the current snapshot and its return value replaces it, so a transform
     * should copy from its argument to keep all the other fields.
     */
    private inline fun updateState(transform: (DemoLoginState) -> DemoLoginState) {
        state = transform(state)
    }

    // The demo account signs in with its e-mail address
    override val username: String
        get() = state.username

    /**
     * The PIN is kept in the smsCode slot; the initial null reads as an empty string until a value
     * is assigned.
     */
    override var pinCode: String
        get() = state.smsCode.orEmpty()
        set(value) = updateState {
            it.copy(smsCode = value)
        }
    override val cellPhone: String get() = state.cellPhone

    /**
     * Null, the initial value, means no count is known yet.
     */
    override var unreadMessages: Int?
        get() = state.unreadMessages
        set(value) = updateState {
            it.copy(unreadMessages = value)
        }

    override val customerNumber: String get() = state.customerNumber

    override val customerServiceNumber: String get() = state.customerServiceNumber

    override val countryCode: String get() = state.user.countryCode

    /**
     * The checkpoint getters return constants and setCheckpoint discards its arguments, so the
     * checkpoint fields in state are never read or changed here.
     */
    override val checkpointFragment: MainFragment? get() = MainFragment.Home

    override fun setCheckpoint(activity: Activity, fragment: MainFragment, titleId: Int) {}

    override val checkpointClass: Class<*>? get() = null

    override val checkpointTitleId: Int get() = 0

    /**
     * The non-null assertion throws NullPointerException if the user's nationId is null; the
     * initial user has 2.
     */
    override val nationId: Int get() = state.user.nationId!!

    override val faqPageUrl: String get() = state.faqPageUrl

    override val roles: Set<String> get() = state.roles

    override val features: Set<UserFeature> get() = state.user.features

    override val panelCodeLength: Int get() = state.panelCodeLength

    override val supportsInvoices: Boolean get() = state.supportsInvoices

    /**
     * Throws if personId is null; the initial value and updatePersonId both supply a non-null
     * string.
     */
    override val personId: String get() = state.user.personId!!

    override val fullName: String get() = state.user.fullName

    override fun hasAppearanceSettingsFeature(): Boolean = true

    /**
     * needsDalsaTro is set last because needsVideoConsent receives this session and so
     * sees the panel values already written above.
     */
    override fun update(panel: Panel) {
        // Goes through updatePanelId and the panelId setter; each of these six calls produces its
        // own snapshot before needsDalsaTro is computed.
        updatePanelId(panel.panelId)
        updatedPanelCodeLength(panel.panelCodeLength)
        updateDisplayName(panel.safeDisplayName)
        updateCanPartialArm(panel.canPartialArm)
        updateBrameNiaEnabled(panel.brameNiaEnabled)
        updateCanBrameNia(panel.canBrameNia)
        needsDalsaTro = panel.needsVideoConsent(this)
    }

    /**
     * No method here sets the flag back to true, and the initial value is already false.
     */
    override fun setTermsAccepted() {
        updateState {
            it.copy(updatedTermsRequired = false)
        }
    }

    /**
     * Login responses are ignored, so the user built at construction stays in place.
     */
    override fun update(result: LoginResponse) {}

    /**
     * No method here alters features, so this stays true for the demo user.
     */
    override fun hasBookingFeature(): Boolean = features.contains(UserFeature.Booking)

    override fun hasArmingAutomationFeature(): Boolean = false

    override fun hasVideoRecordingAutomation(): Boolean = true

    override fun hasTemperatureNotifications(): Boolean = false

    override fun hasEvdaVoAutomationFeature(): Boolean = false

    override fun hasChatInApp(): Boolean = false

    override val hasCrm: Boolean get() = state.user.nationHasCRM

    override val termsUrl: String get() = state.termsUrl

    override val updatedTermsRequired: Boolean
        get() = state.updatedTermsRequired

    override val userId: String
        get() = state.user.userId.toString()

    override val canBrameNia: Boolean
        get() = state.canBrameNia

    override val brameNiaEnabled: Boolean
        get() = state.brameNiaEnabled

    override val canPartialArm: Boolean
        get() = state.canPartialArm

    /**
     * Starts false and keeps any assigned value until logout resets it.
     */
    override var shouldRegisterPushTokenToServer: Boolean
        get() = state.shouldRegisterPushTokenToServer
        set(value) = updateState {
            it.copy(shouldRegisterPushTokenToServer = value)
        }

    override var needsDalsaTro: Boolean
        get() = state.needsDalsaTro
        set(value) = updateState {
            it.copy(needsDalsaTro = value)
        }

    override var hasFeedbackOptionAvailable: Boolean
        get() = state.hasFeedbackOptionAvailable
        set(value) = updateState {
            it.copy(hasFeedbackOptionAvailable = value)
        }

    override var hasGooglePlayReviewAvailable: Boolean
        get() = state.hasGooglePlayReviewAvailable
        set(value) = updateState {
            it.copy(hasGooglePlayReviewAvailable = value)
        }

    /**
     * Dropping the current snapshot discards every change made through setters and update calls,
     * including the PIN and the panel values.
     */
    override fun logout() {
        state = createInitialState()
    }

    override val panelDisplayName: String
        get() = state.panelDisplayName

    override fun updateDisplayName(displayName: String) = updateState {
        it.copy(panelDisplayName = displayName)
    }

    /**
     * This setter is also the path taken by updatePanelId.
     */
    override var panelId: String
        get() = state.panelId
        set(value) = updateState { it.copy(panelId = value) }

    private fun updateCanPartialArm(value: Boolean) = updateState {
        it.copy(canPartialArm = value)
    }

    private fun updateBrameNiaEnabled(value: Boolean) = updateState {
        it.copy(brameNiaEnabled = value)
    }

    private fun updateCanBrameNia(value: Boolean) = updateState {
        it.copy(canBrameNia = value)
    }

    /**
     * Called only from update(panel), like the three private helpers above it.
     */
    private fun updatedPanelCodeLength(value: Int) = updateState {
        it.copy(panelCodeLength = value)
    }

    override fun updatePanelId(panelId: String) {
        this.panelId = panelId
    }

    /**
     * Rebuilds nested copies so that only personId changes; the new user is built from it.user and
     * written into loginResponse.
     */
    override fun updatePersonId(personId: String) = updateState {
        it.copy(
            loginResponse = it.loginResponse.copy(
                user = it.user.copy(personId = personId)
            )
        )
    }

    /**
     * Always true here, since the features set is fixed and includes ArcDalsaTro.
     */
    override fun isArcDalsaTroEnabled(): Boolean = features.contains(UserFeature.ArcDalsaTro)

    override fun hasEditKeyTags(): Boolean = false

    override fun hasFeatureAnnouncement(): Boolean = false

    override fun hasChimeSettings(): Boolean = true

    /**
     * Like the fixed has-methods above, this ignores state entirely.
     */
    override val canDeleteOwnAccount: Boolean
        get() = false
}
