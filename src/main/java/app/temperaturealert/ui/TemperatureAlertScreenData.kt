/*
 * Immutable inputs for the temperature alert screen: high-temperature flag, room temperatures,
 * optional existing alert and warning-dialog flag.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert

data class TemperatureAlertScreenData(
    val isHighTemperature: Boolean,
    val roomTemperatures: RoomTemperatures,
    val temperatureAlert: TemperatureAlert?,
    val shouldShowWarningDialog: Boolean,
)
