/*
 * Captures the dialog's data and callbacks so that calling the object renders
 * TemperatureAlertLocationContent with them, passing each value through unchanged.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composable
import app.compose.TemperatureAlertLocationContent
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.DeviceSelectedCallback
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.DismissCallback
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

internal class LocationDialogContentLambda(
    private val roomTemperatures: RoomTemperatures,
    private val alert: TemperatureAlert?,
    private val device: TemperatureDevice?,
    private val onDismiss: DismissCallback,
    private val onDeviceSelected: DeviceSelectedCallback
) {
    /**
     * Each call renders from the values captured at construction, and the fields are read-only, so
     * showing changed data takes a new instance.
     */
    @Composable
    operator fun invoke() = TemperatureAlertLocationContent(
        roomTemperatures = roomTemperatures,
        alert = alert,
        device = device,
        onDismiss = onDismiss,
        onDeviceSelected = onDeviceSelected
    )
}
