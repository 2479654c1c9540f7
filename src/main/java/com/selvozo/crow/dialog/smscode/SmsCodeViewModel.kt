/*
 * Drives an SMS code dialog by keeping the screen state in a MutableStateFlow restored from
 * SavedStateHandle and merging it with the latest validated code, so a known code turns the state
 * into SuccessState. Each merged state is written back under the "state" key. On creation it loads
 * a validated code and prefills the code field from the repository. appendDigit accepts input only
 * while a code is being entered and nothing is loading.
 */
package com.selvozo.crow.dialog.smscode

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.parcelize.Parcelize
import app.repository.SettingsRepository2 as SettingsRepository
import domain.core.LogoutUseCase
import validation.ValidateSmsCodeUseCase

class SmsCodeViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val settingsRepository: SettingsRepository,
    private val validateUseCase: ValidateSmsCodeUseCase,
    internal val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * With replay = 1 and DROP_OLDEST only the newest validated code is kept; combine emits
     * nothing until init emits here, so uiState stays InitialLoadingState until then.
     */
    private val lastValidCode = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Restores the last saved state after process recreation; with nothing saved it starts in
     * RequestCodeState without loading.
     */
    internal val stateFlow = MutableStateFlow<UiState>(
        savedStateHandle.get<UiState>("state") ?: UiState.RequestCodeState(loading = false)
    )

    // A validated code takes precedence over the current state
    val uiState: LiveData<UiState> = stateFlow.combine(lastValidCode) { state, code ->
        code?.let { UiState.SuccessState(it) } ?: state
    }.onEach {
        // Since the merged value is saved, a SuccessState is read back into stateFlow on the next
        // restore.
        savedStateHandle["state"] = it
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.InitialLoadingState)
        .asLiveData()

    private val mutableCode = MutableLiveData<String?>(null)
    val code: LiveData<String?> = mutableCode

    init {
        viewModelScope.launch {
            // A null result still lets combine fall back to the value of stateFlow.
            val validCode = withContext(validateUseCase.context) {
                validateUseCase.getValidatedSmsCode()
            }
            lastValidCode.emit(validCode)
        }
        viewModelScope.launch {
            // When getOrNull returns null the code field stays null.
            settingsRepository.fetchPhoneLastDigits().getOrNull()?.let { phoneLastDigits ->
                mutableCode.value = phoneLastDigits
            }
        }
    }

    fun appendDigit(digit: String) {
        // Input is ignored in every other state and while loading.
        if (stateFlow.value is UiState.EnterCodeState && (stateFlow.value as? UiState.EnterCodeState)?.loading == false) {
            // The parameter carries the whole entered string: "12345" replaces the code, "123456"
            // launches the handler, and seven or more characters are dropped.
            when (digit.length) {
                in 0 until 6 -> {
                    stateFlow.value = UiState.EnterCodeState(code = digit, loading = false)
                }

                6 -> {
                    viewModelScope.launch { onCodeChangedJob(digit) }
                }

                else -> Unit
            }
        }
    }

    /**
     * Parcelable so errors can be stored inside a saved UiState.
     */
    sealed class SmsCodeError2 : Parcelable {
        @Parcelize
        data object SmsCodeOk : SmsCodeError2()

        @Parcelize
        data class SmsCodeErrorMessage(val errorMsg: Int) : SmsCodeError2()

        @Parcelize
        data object WrongCodeError : SmsCodeError2()

        @Parcelize
        data object TooManyAttemptsError : SmsCodeError2()

        @Parcelize
        data object UserBlockedError : SmsCodeError2()
    }

    sealed class UiState : Parcelable {
        @Parcelize
        data object InitialLoadingState : UiState()

        @Parcelize
        data class RequestCodeState(
            val loading: Boolean,
            val error: SmsCodeError2 = SmsCodeError2.SmsCodeOk,
        ) : UiState()

        @Parcelize
        data class SuccessState(val code: String) : UiState()

        @Parcelize
        data class EnterCodeState(
            val code: String,
            val loading: Boolean,
            val error: SmsCodeError2 = SmsCodeError2.SmsCodeOk,
        ) : UiState()
    }

}
