/*
 * Wraps the SMS code returned by the dialog in a Save event and passes it to the fragment's view
 * model.
 */
package com.selvozo.crow.onboarding.questions

internal class SmsCodeHandler(private val fragment: OnBoardingSecurityQuestionFragment) :
    Function1<String, Unit> {
  override fun invoke(smsCode: String) {
    val event = QuestionEvent.Save(smsCode)
    fragment.viewModel.actionHandler(event)
  }
}
