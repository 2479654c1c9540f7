/*
 * Turns an optional SmsCodeError into display text, picks a pending message while a save is
 * loading, and forwards everything to ChangeDirectionsScreen. InvalidSmsCode gets its own fixed
 * string, and every other error is mapped through smsCodeErrorMessageId.
 */
package app.hilt.location

import androidx.compose.runtime.Composable
import com.selvozo.crow.home.settings.location.OnCodeEntered
import com.selvozo.crow.home.settings.location.OnResendAction
import com.selvozo.crow.home.settings.location.OnSubmitAction
import com.selvozo.crow.home.settings.location.ChangeDirectionsScreen
import com.selvozo.crow.home.settings.location.SaveState
import com.selvozo.models.error.SmsCodeError
import app.ui3.smsCodeErrorMessageId
import app.theme2.AppTheme

/**
 * @param smsCodeError current sms code error state
 * @param editState current edit state of the directions
 */
@Composable
fun ChangeDirectionsContent(
    smsCodeError: SmsCodeError?,
    editState: DirectionsEditState, directions: String,
    smsCodeInput: String, hasChanged: Boolean,
    onDirectionsChanged: OnSubmitAction, onSaveCallback: OnResendAction, onSmsChanged: OnCodeEntered
) {
    // With no error the message is null, and no string lookup happens.
    val smsCodeErrorMessage = smsCodeError?.let {
        val smsApiError = when (it) {
            is SmsCodeError.InvalidSmsCode -> {
                app.R.string.missing_phone_code
            }
            else -> smsCodeErrorMessageId(it)
        }
        // show sms code error message
        AppTheme.stringResource(smsApiError)
    }
    // The callbacks are passed across by position. onDirectionsChanged becomes the screen's save
    // callback, and onSaveCallback becomes its resend callback. The fourth argument is non-null
    // only while saveState is SaveState.Loading.
    ChangeDirectionsScreen(
        directions,
        smsCodeInput,
        hasChanged,
        if(editState.saveState is SaveState.Loading)
            AppTheme.strings(app.R.string.sms_pin_message_2)
        else
            null,
        smsCodeErrorMessage,
        editState,
        onSaveCallback = onDirectionsChanged,
        onResendCallback = onSaveCallback,
        modifier = null,
        onSmsChangedCallback = onSmsChanged
    )
}
