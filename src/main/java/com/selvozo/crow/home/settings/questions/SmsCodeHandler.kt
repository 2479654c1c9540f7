/*
 * Passes the entered SMS code to the view model inside a Save event.
 */
package com.selvozo.crow.home.settings.questions

class SmsCodeHandler(
    private val fragment: SecurityQuestionsSettingsFragment
) : (String) -> Unit {
    override fun invoke(smsCode: String) {
        fragment.viewModel.actionHandler(QuestionsEvent.Save(smsCode))
    }
}
