/*
 * Calls the badge extension functions directly on model objects, without any UI, and compares icon
 * resource ids and badge styles.
 */
package app.ui.components

import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.TemperatureDevice
import org.junit.Assert.assertEquals
import org.junit.Test

/** A sensor's badge takes its icon from the device's type and mounting, and its style from its state. */
class SensorBadgesTest {

    /**
     * Not alarmed, with a low battery: the door icon comes from the mount type and the style is
     * Caution.
     */
    @Test fun contactOnADoorShowsTheDoorAndLowBatteryAsCaution() {
        val badge = TemperatureDevice(deviceType = "MagneticContact", mountType = MountType.DOOR, lowBattery = true)
            .temperatureBadge(alarmed = false)
        assertEquals(R.drawable.ic_door, badge.iconId)
        assertEquals(JupiterIconBadgeStyle.Caution, badge.style)
    }

    /**
     * Open and low on battery at once: the style is Alert, so the open state outranks the battery.
     */
    @Test fun anOpenWindowShowsAlertOverLowBattery() {
        val badge = EntranceDevice(closed = false, mountType = MountType.WINDOW, lowBattery = true).entranceBadge()
        assertEquals(R.drawable.ic_window, badge.iconId)
        assertEquals(JupiterIconBadgeStyle.Alert, badge.style)
    }
}
