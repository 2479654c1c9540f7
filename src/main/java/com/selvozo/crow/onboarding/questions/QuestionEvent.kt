/*
 * Closed set of question-step events: a question text, an answer text, or a save carrying an SMS
 * code.
 */
package com.selvozo.crow.onboarding.questions

sealed class QuestionEvent {

    data class Question(val value: String) : QuestionEvent()

    data class Answer(val value: String) : QuestionEvent()

    data class Save(val smsCode: String) : QuestionEvent()
}
