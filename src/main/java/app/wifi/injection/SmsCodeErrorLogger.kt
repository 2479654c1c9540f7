/*
 * Exposes, as a shared function value, a handler that writes an sms code failure to the error log,
 * with the failure's string form appended.
 */
package app.wifi.injection

import com.selvozo.crow.dialog.smscode.SmsCodeResult

import logging.AppLogger

internal class SmsCodeErrorLogger {
    companion object {
        @JvmField
        val INSTANCE: (SmsCodeResult.Failure) -> Unit = { error -> AppLogger.logError("Sms code was invalid, error: " + error) }
    }
}
