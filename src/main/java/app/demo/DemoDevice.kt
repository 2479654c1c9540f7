/*
 * Groups a required temperature device with optional entrance, humidity, camera, lock and second
 * camera entries for one demo device.
 */
package app.demo

import com.selvozo.models.Lock
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.HumidityDeviceDTO
import com.selvozo.models.lanredex.TemperatureDevice
import demo.DemoPhotoCameraKey
import demo.DemoPhotoCameraV2Key

data class DemoDevice(
    val temperatureDevice: TemperatureDevice,
    val entranceDevice: EntranceDevice? = null,
    val humidityDeviceDTO: HumidityDeviceDTO? = null,
    val camera: DemoPhotoCameraKey? = null,
    val lock: Lock? = null,
    val cameraV2: DemoPhotoCameraV2Key? = null
)

/**
 * Returns a copy that replaces only the lock, so passing null removes it.
 */
fun DemoDevice.withLock(lock: Lock?): DemoDevice {
    return copy(lock = lock)
}
