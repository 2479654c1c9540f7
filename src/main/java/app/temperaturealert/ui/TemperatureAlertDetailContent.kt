/*
 * Keeps every argument of one DeviceItem call so that Compose can replay it when that scope
 * recomposes. The flags Compose passes on replay are not used; the stored ones are used instead.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.automation.ui.ActionClickHandler
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

// Restarts DeviceItem with the captured arguments.
class TemperatureAlertDetailContent(
    val devices: ImmutableList<TemperatureDevice>,
    val alert: TemperatureAlert,
    val device: TemperatureDevice,
    val changed: Int,
    val onActionClick: ActionClickHandler,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The invoke parameter is shadowed, so this.changedFlags with its lowest bit set goes
        // through updateChangedFlags. The field changed is DeviceItem's own argument and is passed
        // through unchanged.
        DeviceItem(devices, alert, device, changed, onActionClick, composer, updateChangedFlags(this.changedFlags or 1))
    }
}
