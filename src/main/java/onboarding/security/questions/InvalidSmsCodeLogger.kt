package onboarding.security.questions

import logging.AppLogger
import com.selvozo.crow.dialog.smscode.SmsCodeResult

/**
 * Logs an invalid sms code that aborted saving the security questions.
 */
internal object InvalidSmsCodeLogger : (SmsCodeResult.Failure) -> Unit {
    /**
     * Only logs the failure's string form. This does not stop the save itself.
     */
    override fun invoke(error: SmsCodeResult.Failure) {
        AppLogger.log("Invalid sms code. Aborting saving security questions: $error")
    }
}
