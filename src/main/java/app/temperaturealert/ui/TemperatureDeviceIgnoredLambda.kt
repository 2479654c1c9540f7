/*
 * A one-argument function object that ignores the device it gets and returns Unit.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.TemperatureDevice

internal object TemperatureDeviceIgnoredLambda : (TemperatureDevice) -> Unit {
    override operator fun invoke(device: TemperatureDevice) = Unit
}
