/*
 * Maps each API or SMS-code error case to one integer id. Cases that carry their own stringId or
 * messageId return it when it is non-null and a fixed fallback otherwise, while the remaining
 * cases always return a fixed value.
 */
package app.ui3

import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError

fun apiErrorMessageId(e: ApiError): Int = when (e) {
    is ApiError.MessageId -> e.stringId ?: 2131952905
    is ApiError.EmptyBody -> 2131952905
    is ApiError.Timeout -> 2131953344
    is ApiError.ConnectionProblem -> 2131952773
    is ApiError.ParsingFailed -> 2131952905
    is ApiError.Unauthorized -> 2131953590
    is ApiError.UserBlocked -> e.stringId ?: 2131953442
    is ApiError.Forbidden -> e.stringId ?: 2131952905
    is ApiError.SystemNotResponding -> e.messageId ?: 2131952906
    is ApiError.UpgradeRequired -> 2131953437
    is ApiError.PanelBusyError -> e.messageId ?: 2131952905
    is ApiError.HttpError -> e.messageId ?: 2131952905
    is ApiError.Unknown -> 2131952905
}

/**
 * Any ApiError case reaching this when is passed on, so it gets the same id that apiErrorMessageId
 * gives it.
 */
fun smsCodeErrorMessageId(e: SmsCodeError): Int = when (e) {
    is SmsCodeError.InvalidSmsCode -> e.stringId ?: 2131953589
    is SmsCodeError.OperationNotPermitted -> e.stringId ?: 2131952212
    is SmsCodeError.TooManyAttempts -> e.stringId ?: 2131953305
    is ApiError -> apiErrorMessageId(e)
}
