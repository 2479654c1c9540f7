/*
 * A single shared object that logs each SMS code validation error it receives at error level, with
 * the error's string form in the message.
 */
package permanent.detail.ui

import logging.AppLogger
import com.selvozo.crow.dialog.smscode.SmsCodeValidation
import kotlin.jvm.internal.Lambda

object SmsCodeErrorLogger : Lambda<Unit>(1), Function1<SmsCodeValidation.Error, Unit> {

    override fun invoke(error: SmsCodeValidation.Error) {
        AppLogger.error("Sms code was invalid, error: $error")
    }
}
