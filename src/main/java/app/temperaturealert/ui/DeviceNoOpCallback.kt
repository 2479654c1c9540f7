/*
 * A device callback that ignores its argument, null included, and does nothing.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.TemperatureDevice

internal object DeviceNoOpCallback : (TemperatureDevice?) -> Unit {
    override fun invoke(device: TemperatureDevice?) = Unit
}
