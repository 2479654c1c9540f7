/*
 * Listens for the fragment's SMS code result: a code leads to navigation carrying that code and
 * the stored name, while a failure only writes a log line.
 */
package app.settings.panel

import logging.AppLogger
import com.selvozo.crow.dialog.smscode.SmsCodeResult
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.settings.property.PropertySettingsFragment
import app.ui3.FragmentUtils.navigateDelayed

class PropertySmsCodeCoroutine(private val fragment: PropertySettingsFragment,
                      private val name: String) {

    private val invalidLambda:SmsCodeInvalidLambda=SmsCodeInvalidLambda()
    /**
     * Nothing is registered until run is called, so neither handler fires before then.
     */
    fun run(){
        fragment.setResultListener(
            onSuccess = SmsCodeSuccessLambda(fragment, name),
            onError = invalidLambda)
    }

    private class SmsCodeSuccessLambda(
        private val fragment: PropertySettingsFragment,
        private val name: String
    ) : (String) -> Unit {

        override fun invoke(code: String) {
            // Navigation goes through navigateDelayed and carries both the received code and the
            // name captured at construction.
            fragment.navigateDelayed(
                NavigateToLocationArgs(
                    smsCode = code,
                    name = name
                )
            )
        }
    }

    private class SmsCodeInvalidLambda : (SmsCodeResult.Failure) -> Unit {

        /**
         * The failure value is not inspected, so every failure logs the same line.
         */
        override fun invoke(failure: SmsCodeResult.Failure) {
            AppLogger.instance.log("Sms code was invalid or user cancelled.")
        }
    }
}
