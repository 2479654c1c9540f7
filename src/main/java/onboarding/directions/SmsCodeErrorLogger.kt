/*
 * Callback object for SMS code failures that only logs the failure's string form.
 */
package onboarding.directions

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import logging.AppLogger

object SmsCodeErrorLogger : (SmsCodeResult.Failure) -> Unit {
  override fun invoke(error: SmsCodeResult.Failure) {
    AppLogger.log("Invalid sms code. Aborting saving directions: $error")
  }
}
