package inputs

import app.ui3.MediaHelper
import app.ui3.smsCodeErrorMessageId
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment
import result.ApiResult

/**
 * The result of a Wi-Fi change (connect or forget) on the older Wi-Fi settings, [kind] 3 of the
 * shrinker-joined lambdas: a success loads the networks again; a rejected code asks for the PIN
 * again; any other error is shown and the lists come back.
 */
class PropertyInputs(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val fragment = target as WifiSettingsFragment
        when (val result = p1!!) {
            is ApiResult.Success<*> -> fragment.loadWifis()
            else -> when (val error = (result as ApiResult.Failure<*>).value) {
                is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> fragment.startPinRevalidation()
                is ApiError -> {
                    fragment.showApiError(error)
                    fragment.updateListVisibility()
                }
                else -> {
                    MediaHelper.showToast(fragment.requireContext(), smsCodeErrorMessageId(error as SmsCodeError), fragment.translationService)
                    fragment.updateListVisibility()
                }
            }
        }
        return Unit
    }
}
