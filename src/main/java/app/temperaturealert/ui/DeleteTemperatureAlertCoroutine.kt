/*
 * Deletes a temperature alert by its id, writing a loading event to the view model's state before
 * the call and a result event after it.
 */
package app.temperaturealert.ui

import result.ApiResult
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.withContext

suspend fun TemperatureAlertSettingsViewModel.deleteTemperatureAlertCoroutine(
    alertUuid: String,
) {
    mutableState.value =
        TemperatureAlertSettingsUiEvents(
            isLoading = true,
        )
    // Each assignment replaces the whole event, so isLoading goes back to false. A failure maps
    // its error to a message resource id.
    mutableState.value =
        when (
            val result =
                sensorRepository(alertUuid)
        ) {
            is ApiResult.Success ->
                TemperatureAlertSettingsUiEvents(
                    deleteSuccessful = true,
                )
            is ApiResult.Failure ->
                TemperatureAlertSettingsUiEvents(
                    errorMessageRes = apiErrorMessageId(result.error),
                )
        }
}
