/*
 * Holds the state of a terms-acceptance screen as flows that the view observes as LiveData, and
 * performs the acceptance call. Callers write the checkbox, terms-read and loading flows directly.
 * Derived LiveData combine them to enable the checkbox and button. consent() sets loading around
 * the repository call and emits a one-off Success or Error event.
 */
package com.selvozo.crow.dialog.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.SettingsRepository2

class TermsViewModel(val consentUseCase: SettingsRepository2) : ViewModel() {

    val checkboxChecked = MutableStateFlow(false)

    /**
     * Checking is delivered 100 ms late while unchecking passes through at once; because map
     * handles values in order, an uncheck arriving during that delay waits for it.
     */
    val delayedCheckboxChecked = checkboxChecked.map { checked ->
        // Only a newly checked box is delayed
        if (checked) {
            delay(100)
        }

        checked
    }.asLiveData()

    val consentLoading = MutableStateFlow(false)
    val loadingState = consentLoading.asLiveData()

    val termsRead = MutableStateFlow(false)
    val termsReadState = termsRead.asLiveData()

    /**
     * Example: checked true and loading false gives true; any in-flight request turns it false.
     */
    val enableCheckbox = combine(checkboxChecked, consentLoading) { checked, loading ->
        checked && loading.not()
    }.asLiveData()

    /**
     * Needs all three; e.g. checked and read but loading true gives false.
     */
    val enableButton = combine(checkboxChecked, termsRead, consentLoading) { checked, termsR, loading ->
        checked && termsR && loading.not()
    }.asLiveData()

    /**
     * Has no replay, so an event emitted while eventsState has no active observer is lost.
     */
    val events = MutableSharedFlow<UiState>()

    val eventsState = events.asLiveData()

    fun consent() {
        viewModelScope.launch {
            consentLoading.value = true

            val result = when (val apiResult = consentUseCase.acceptTerms()) {
                is ApiResult.Success -> UiState.Success
                is ApiResult.Failure -> UiState.Error(apiResult.error)
            }

            // Emitted before loading is reset, so observers receive the outcome while enableButton
            // is still false.
            events.emit(result)
            consentLoading.value = false
        }
    }

    sealed class UiState {
        data object Success : UiState()
        data class Error(val apiError: ApiError) : UiState()
    }
}
