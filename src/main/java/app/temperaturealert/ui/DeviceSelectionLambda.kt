/*
 * Binds one device to a selection callback so it can be passed on as a no-argument action.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.TemperatureDevice

/**
 * Calling an instance forwards the captured device to the captured callback.
 */
internal class DeviceSelectionLambda(
    private val onDeviceSelected: (TemperatureDevice) -> Unit,
    private val device: TemperatureDevice
) : () -> Unit {
    override operator fun invoke() = onDeviceSelected(device)
}
