/*
 * Sends typed answer text, trimmed of surrounding whitespace, to the fragment's view model as an
 * Answer event.
 */
package com.selvozo.crow.onboarding.questions

internal class AnswerTextHandler(private val fragment: OnBoardingSecurityQuestionFragment) :
    (String) -> Unit {
  override fun invoke(text: String) {
    fragment.viewModel.actionHandler(QuestionEvent.Answer(text.trim()))
  }
}
