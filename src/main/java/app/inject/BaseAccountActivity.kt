package app.inject

import com.selvozo.crow.R
import android.content.Intent
import app.datetime.DateFormatter
import app.dashboard.TrackingCallback
import app.login.hooks.LoginHooks
import app.repository.SettingsRepository
import app.repository.SettingsRepository2
import app.repository.SignUpRepository
import app.session.RealTranslationService
import app.ui3.MediaHelper
import app.ui3.smsCodeErrorMessageId
import app.panel.user.PanelUserAction
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import sector.api.SmsAuthenticationService
import com.selvozo.crow.R
import com.selvozo.tc.ui.PasswordActivity
import com.selvozo.tc.ui.VerifyPin
import errors.mapping.showApiError
import javax.inject.Inject

/**
 * This is the base for account screens. The lateinit fields are filled by Hilt injection, and
 * reading one before that throws.
 */
abstract class BaseAccountActivity : HiltComponentActivity() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var login: Login

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var backportInterface: BackportSupport

    @Inject
    lateinit var legacyFeature: LoginHooks

    @Inject
    lateinit var twoFactorAuthService: SmsAuthenticationService

    @Inject
    lateinit var repository: SignUpRepository

    @Inject
    lateinit var accountRepository: SettingsRepository2

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * It is built on first access and then reused for the life of the activity.
     */
    val lazyHelper by lazy { DateFormatter() }

    fun launchLegacyFeature() { legacyFeature.onLoginResult(this, login) }

    fun showApiError(error: ApiError) {
        showApiError(error, translationService)
    }

    fun showOperationNotPermitted(error: SmsCodeError.OperationNotPermitted) {
        MediaHelper.showToast(this, smsCodeErrorMessageId(error), resourceProvider = translationService)
    }

    /**
     * The stored PIN is set to empty before VerifyPin opens, and stays that way until a verified
     * code replaces it.
     */
    fun startPinRevalidation() {
        login.pinCode = ""

        val intent = Intent(this, VerifyPin::class.java).apply {
            putExtra("extra_re_validation", true)
        }

        startActivity(intent)
        // Passing zero for both animations shows the PIN screen with no transition.
        overridePendingTransition(0, 0)
    }

    fun translate(id: Int) = translationService.resolveString(id)

    /**
     * forIntent travels as an extra, and the result comes back here with request code 1.
     */
    fun startPinValidation(forIntent: Intent) {
        val intent = Intent(this, VerifyPin::class.java).apply {
            putExtra("extra_next_intent", forIntent)
        }

        startActivityForResult(intent, 1)
        overridePendingTransition(0, 0)
    }

    companion object {

        /**
         * This uses request code 1, the same code as the PIN screens started from this class.
         */
        fun startPasswordActivity(activity: BaseAccountActivity, cmd: PanelUserAction) {
            Intent(activity, PasswordActivity::class.java)
                .putExtra("cmd", cmd)
                .putExtra("sync_loader", true)
                .putExtra("sync_loader_msg", R.string.activate_code_info)
                .also {
                    activity.startActivityForResult(it, 1)
                    activity.overridePendingTransition(0, 0)
                }
        }

    }
}
