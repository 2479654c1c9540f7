/*
 * Holds the state for editing a verification word and its answer, checks both as the user types,
 * and saves them through ChangeVerificationWordsUseCase with an SMS code. The screen sends
 * QuestionsEvent values through actionHandler into a shared flow. One coroutine started in init
 * collects them one at a time and rewrites the edit state, loading flag and error flow. Validation
 * runs each field's checks and a same-value check. It then sorts the errors into question, answer
 * and match lists for the UI.
 */
package com.selvozo.crow.home.settings.questions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import arrow.core.right
import app.daltatia.ui.VerificationWordsEditState
import app.daltatia.ui.VerificationWordsErrors
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.panel.ChangeVerificationWordsUseCase
import app.security.Answer
import app.security.Question
import app.security.SecurityQuestion
import app.security.SecurityQuestionError2
import app.security.ValidationPatterns
import result.ApiResult

class SecurityQuestionsSettingsViewModel(
    private val changeVerificationWordsUseCase: ChangeVerificationWordsUseCase
) : ViewModel() {
    /**
     * Starts with both fields empty, all three error lists empty and no save state.
     */
    private val _state: MutableStateFlow<VerificationWordsEditState> = MutableStateFlow(
        VerificationWordsEditState("", "", VerificationWordsErrors(emptyList(), emptyList(), emptyList()), null)
    )
    internal val uiState = _state

    private val _loading = MutableStateFlow(false)
    val loading = _loading

    /**
     * Holds the error of the last failed save until a MessageHandled event clears it.
     */
    private val _error = MutableStateFlow<SmsCodeError?>(null)
    val error = _error

    /**
     * Has no replay and no buffer, so an event sent before the init collector subscribes is not
     * kept.
     */
    private val actionFlow = MutableSharedFlow<QuestionsEvent>()

    init {
        // Events are handled in one collector, so a Save suspends the loop until the request
        // returns and later events wait.
        viewModelScope.launch {
            actionFlow.collect { event ->
                when (event) {
                    is QuestionsEvent.Answer -> _state.update {
                        // Typing re-runs the whole validation, so the error lists of both fields
                        // are rebuilt each time. The identity onValid leaves saveState unchanged.
                        validateInputs(it.copy(
                            answer = event.answer,
                            validation = it.validation.copy(answerErrors = emptyList())
                        ), onValid = { it })
                    }

                    is QuestionsEvent.Save -> {
                        // Saving and loading are set before the request so the UI can show
                        // progress while the collector is suspended.
                        _state.update { it.copy(saveState = QuestionsState.Saving) }
                        _loading.emit(true)
                        // The request runs once, before the update, so a state change meanwhile
                        // does not repeat it.
                        val result = changeVerificationWordsUseCase.changeVerificationWords(
                            event.smsCode, _state.value.verificationWord, _state.value.answer)
                        // On failure the fields are kept so the user can retry. On success both
                        // are cleared.
                        _state.update {
                            when (result) {
                                is ApiResult.Failure -> {
                                    _error.emit(result.value)
                                    it.copy(saveState = QuestionsState.Failed)
                                }
                                is ApiResult.Success -> it.copy(
                                    verificationWord = "",
                                    answer = "",
                                    saveState = QuestionsState.Success
                                )
                            }
                        }
                        // Runs after either outcome, so loading ends whether the save failed or
                        // succeeded.
                        _loading.emit(false)
                    }

                    // Clears both the error and the save state, ending the dialog or message for
                    // the last result.
                    QuestionsEvent.MessageHandled -> {
                        _error.emit(null)
                        _state.update { it.copy(saveState = null) }
                    }

                    is QuestionsEvent.VerificationWord ->
                        _state.update {
                            validateInputs(it.copy(
                                verificationWord = event.verificationWord,
                                validation = it.validation.copy(verificationWordErrors = emptyList())
                            ), onValid = { it })
                        }

                    // Only a fully valid state becomes Ready. On failure the errors are shown and
                    // saveState stays as it was.
                    QuestionsEvent.Validate -> _state.update { validateInputs(it, { it.copy(saveState = QuestionsState.Ready) }) }

                    // Drops the save state without touching the entered text or errors.
                    QuestionsEvent.Cancelled -> _state.update { it.copy(saveState = null) }
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine to emit, so callers never suspend.
     */
    val actionHandler: (QuestionsEvent) -> Unit = { action: QuestionsEvent ->
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    /**
     * Returns the state with all three error lists replaced. When there are no errors, onValid may
     * change it further.
     */
    private fun validateInputs(state: VerificationWordsEditState, onValid: (VerificationWordsEditState) -> VerificationWordsEditState) =
        when (val result = validateQuestionAndAnswer(state)) {
            is Either.Left -> {
                // The question "a" with an empty answer gives [QuestionTooShort, AnswerIsBlank].
                // That yields questionErrors [QuestionTooShort], answerErrors [AnswerIsBlank] and
                // no match errors.
                val questionErrors = result.value.filter { error ->
                    error is SecurityQuestionError2.InvalidQuestionCharacters ||
                        error == SecurityQuestionError2.QuestionIsBlank ||
                        error is SecurityQuestionError2.QuestionTooShort ||
                        error is SecurityQuestionError2.QuestionTooLong
                }
                val answerErrors = result.value.filter { error ->
                    error is SecurityQuestionError2.InvalidAnswerCharacters ||
                        error == SecurityQuestionError2.AnswerIsBlank ||
                        error is SecurityQuestionError2.AnswerTooShort ||
                        error is SecurityQuestionError2.AnswerTooLong
                }
                val matchErrors = result.value.filter { error ->
                    error == SecurityQuestionError2.SameValues
                }
                state.copy(validation = VerificationWordsErrors(questionErrors, answerErrors, matchErrors))
            }
            is Either.Right -> onValid(state.copy(validation = VerificationWordsErrors(emptyList(), emptyList(), emptyList())))
        }

    /**
     * Runs all three checks rather than stopping at the first, so question, answer and match
     * errors can appear together, in that order.
     */
    private fun validateQuestionAndAnswer(state: VerificationWordsEditState): Either<NonEmptyList<SecurityQuestionError2>, SecurityQuestion> {
        val question = validateQuestion(state.verificationWord)
        val answer = validateAnswer(state.answer)
        val matchingWords = validateNotTheSame(state.verificationWord, state.answer)
        val errors = mutableListOf<SecurityQuestionError2>()
        if (question is Either.Left) errors.addAll(question.value)
        if (answer is Either.Left) errors.addAll(answer.value)
        if (matchingWords is Either.Left) errors.addAll(matchingWords.value)
        return if (errors.isEmpty()) {
            // This branch is reached only when no check failed, so both results are Right here.
            val result = SecurityQuestion(
                (question as Either.Right<Question>).value,
                (answer as Either.Right<Answer>).value)
            Either.Right(result)
        } else Either.Left(NonEmptyList(errors[0], errors.drop(1)))
    }

    /**
     * The checks run in order and the first failure is returned, so a field has at most one error.
     * For example, "x" gives only QuestionTooShort, and a 31-character text gives QuestionTooLong
     * before its characters are checked.
     */
    private fun validateQuestion(question: String): Either<NonEmptyList<SecurityQuestionError2>, Question> {
        if (question.isBlank()) return SecurityQuestionError2.QuestionIsBlank.leftNel()
        if (question.length < 2) return SecurityQuestionError2.QuestionTooShort().leftNel()
        if (question.length > 30) return SecurityQuestionError2.QuestionTooLong().leftNel()
        val pattern = ValidationPatterns.allowedCharsPattern
        // matches requires the whole text to fit the pattern, not just a part of it.
        if (!pattern.matches(question)) {
            // What remains after removing the allowed characters are the invalid ones.
            return SecurityQuestionError2.InvalidQuestionCharacters(pattern.replace(question, "").toList()).leftNel()
        }
        return Question(question).right()
    }

    /**
     * Uses the same order and limits as the question: not blank, 2 to 30 characters, then allowed
     * characters.
     */
    private fun validateAnswer(answer: String): Either<NonEmptyList<SecurityQuestionError2>, Answer> {
        if (answer.isBlank()) return SecurityQuestionError2.AnswerIsBlank.leftNel()
        if (answer.length < 2) return SecurityQuestionError2.AnswerTooShort().leftNel()
        if (answer.length > 30) return SecurityQuestionError2.AnswerTooLong().leftNel()
        val pattern = ValidationPatterns.allowedCharsPattern
        if (!pattern.matches(answer)) {
            return SecurityQuestionError2.InvalidAnswerCharacters(pattern.replace(answer, "").toList()).leftNel()
        }
        return Answer(answer).right()
    }

    /**
     * A blank question is never reported as matching, so it yields only QuestionIsBlank. Otherwise
     * the texts are compared trimmed and ignoring case, so "Dog " and "dog" give SameValues.
     */
    private fun validateNotTheSame(question: String, answer: String): Either<NonEmptyList<SecurityQuestionError2>, Unit> =
        if (question.isBlank() || !question.trim().equals(answer.trim(), ignoreCase = true)) {
            Unit.right()
        } else {
            SecurityQuestionError2.SameValues.leftNel()
        }

}
