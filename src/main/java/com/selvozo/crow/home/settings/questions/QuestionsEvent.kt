/*
 * Events for the questions screen: the object cases carry no data, while Save, VerificationWord
 * and Answer each carry one string.
 */
package com.selvozo.crow.home.settings.questions

sealed class QuestionsEvent {
    data object Cancelled : QuestionsEvent()
    data object MessageHandled : QuestionsEvent()
    data object Validate : QuestionsEvent()
    data class Save(val smsCode: String) : QuestionsEvent()
    data class VerificationWord(val verificationWord: String) : QuestionsEvent()
    data class Answer(val answer: String) : QuestionsEvent()
}
