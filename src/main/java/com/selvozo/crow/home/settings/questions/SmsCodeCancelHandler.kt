/*
 * Reacts to an SMS code failure by sending Cancelled to the view model and logging; the failure's
 * contents are not read.
 */
package com.selvozo.crow.home.settings.questions

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import logging.AppLogger

class SmsCodeCancelHandler(
    private val fragment: SecurityQuestionsSettingsFragment
) : (SmsCodeResult.Failure) -> Unit {
    override fun invoke(failure: SmsCodeResult.Failure) {
        fragment.viewModel.actionHandler(QuestionsEvent.Cancelled)

        AppLogger.log("Sms code was invalid or user cancelled.")
    }
}
