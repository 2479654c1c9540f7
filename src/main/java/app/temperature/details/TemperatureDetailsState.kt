/*
 * Screen states: Loading while fetching, Error, or Success with the room's alerts and whether the
 * user may edit them.
 */
package app.temperature.details

import com.selvozo.models.temperaturealert.TemperatureAlert

internal sealed interface TemperatureDetailsState {
    data object Loading : TemperatureDetailsState
    data object Error : TemperatureDetailsState
    data class Success(
        val alerts: List<TemperatureAlert>, val hasAdmin: Boolean,
    ) : TemperatureDetailsState
}
