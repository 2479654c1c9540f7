/*
 * Saves an alert through the view model's save use case. It publishes a loading event first, then
 * an event holding either the saved alert or an error message resource.
 */
package app.temperaturealert.ui

import result.ApiResult
import app.ui3.apiErrorMessageId
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.withContext

suspend fun TemperatureAlertSettingsViewModel.onSaveClickCoroutine(alert: TemperatureAlert) {
    mutableState.value = TemperatureAlertSettingsUiEvents(
        isLoading = true
    )

    val response = repository(alert)

    // The new event is built fresh with only the saved alert or only the error id set, and it
    // replaces the loading event.
    val newState = when (response) {
        is ApiResult.Success -> TemperatureAlertSettingsUiEvents(
            newAlert = response.value
        )

        is ApiResult.Failure -> TemperatureAlertSettingsUiEvents(
            errorMessageRes = apiErrorMessageId(response.error)
        )
    }

    mutableState.value = newState
}
