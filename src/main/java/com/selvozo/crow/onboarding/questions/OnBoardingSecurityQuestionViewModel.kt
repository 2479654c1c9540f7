/*
 * Holds a security question and answer form, revalidates both fields whenever either changes, and
 * submits the pair to the settings repository on save. UI events go through actionHandler into a
 * shared flow, and a collector started in init handles them one at a time. Save outcomes are
 * emitted on actions, and loading is true while a submission runs.
 */
package com.selvozo.crow.onboarding.questions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.raise.either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.security.questions.OnBoardingSecurityQuestionUiState
import app.flow.nonNullValues
import app.repository.PanelService
import app.repository.SettingsRepository
import app.security.SecurityQuestionError
import app.security.AnswerValidator.validateAnswer as validateSecurityField
import result.ApiResult

class OnBoardingSecurityQuestionViewModel(
    private val panelRepository: PanelService,
    private val securityQuestionService: SettingsRepository,
) : ViewModel() {

    /**
     * Single source of truth for the form; each edit replaces the whole state with a freshly
     * validated question and answer pair.
     */
    private val state = MutableStateFlow(OnBoardingSecurityQuestionUiState())

    val uiState = state.asLiveData()

    private val isSubmitting = MutableStateFlow(false)
    private val validating = MutableStateFlow(false)

    val loading: LiveData<Boolean> = combine(
        isSubmitting,
        validating,
    ) { isSubmitting, validating ->
        isSubmitting || validating
    }.asLiveData()

    internal val questionValidation = state.mapLatest {
        it.question.errorOrNull
    }

    internal val answerValidation = state.mapLatest {
        it.answer.errorOrNull
    }

    /**
     * The flow has no replay and no buffer, so a result emitted while nothing collects actions is
     * lost; the UI must be collecting before it sends Save.
     */
    private val actionChannel: MutableSharedFlow<SaveResult> = MutableSharedFlow()
    val actions: SharedFlow<SaveResult> = actionChannel

    private val userActions: MutableSharedFlow<QuestionEvent> = MutableSharedFlow()
    /**
     * Each call launches its own coroutine so that non-suspending UI code can emit; the emit
     * suspends until userFlow takes the event.
     */
    val actionHandler: (QuestionEvent) -> Unit = { action ->
        viewModelScope.launch {
            userActions.emit(action)
        }
    }

    // Question and answer are each validated against the other field.
    private val userFlow: Flow<Unit> = userActions.map { action ->
        when(action) {
            is QuestionEvent.Question -> {
                // Each field is validated with the other as its partner. For example, question
                // "pet?" with stored answer "rex" gives validate("pet?", "rex") for the question
                // and validate("rex", "pet?") for the answer.
                state.update { state ->
                    val answerValidation = state.answer.value
                    if (answerValidation != null) {
                        OnBoardingSecurityQuestionUiState(
                            question = validateSecurityField(action.value, answerValidation),
                            answer = validateSecurityField(answerValidation, action.value),
                        )
                    } else {
                        // When the answer has no value, both fields are validated without a
                        // partner, and the answer is rebuilt from an empty string.
                        OnBoardingSecurityQuestionUiState(
                            question = validateSecurityField(action.value, null),
                            answer = validateSecurityField("", null),
                        )
                    }
                }
            }
            is QuestionEvent.Answer -> {
                // Mirrors the question branch with the roles of the two fields swapped.
                state.update { state ->
                    val questionValidation = state.question.value
                    if (questionValidation != null) {
                        OnBoardingSecurityQuestionUiState(
                            question = validateSecurityField(questionValidation, action.value),
                            answer = validateSecurityField(action.value, questionValidation),
                        )
                    } else {
                        OnBoardingSecurityQuestionUiState(
                            question = validateSecurityField("", null),
                            answer = validateSecurityField(action.value, null),
                        )
                    }
                }
            }
            is QuestionEvent.Save -> {
                // Reads a snapshot of the state; edits that arrive during a save wait, because
                // userFlow handles one event at a time.
                val current = state.value
                // bind stops at the first invalid field, checking the question before the answer,
                // and any failure produces InvalidData.
                either {
                    val question = current.question.toEither().bind()
                    val answer = current.answer.toEither().bind()
                    Pair(question, answer)
                }.fold(
                    {
                        actionChannel.emit(
                            SaveResult.Failed(SaveError.InvalidData)
                        )
                    },
                    { (question, answer) ->
                        val system = panelRepository.dataSource.panelFlow.nonNullValues().first()
                        submitAnswer(system.panelId, action.smsCode, question, answer)
                    },
                )
            }
        }
    }

    init {
        state
            .mapLatest { it.question.value }
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)

        state
            .mapLatest { it.answer.value }
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)

        // Starts collecting events; a SharedFlow with no subscriber drops emissions, so without
        // this call every event would be lost.
        userFlow.launchIn(viewModelScope)
    }

    private suspend fun submitAnswer(
        panelId: String,
        smsCode: String,
        question: String,
        answer: String,
    ) {
        // Raises loading for the duration of the repository call; the outcome is reported only
        // through actions.
        isSubmitting.value = true
        val result = securityQuestionService.changeSecurityQuestions(panelId, question, answer, smsCode)
        when (result) {
            is ApiResult.Failure -> actionChannel.emit(
                SaveResult.Failed(SaveError.SaveFailed(result.value))
            )
            is ApiResult.Success -> actionChannel.emit(
                SaveResult.Success
            )
        }
        isSubmitting.value = false
    }
}
