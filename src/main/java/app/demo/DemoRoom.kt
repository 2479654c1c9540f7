package app.demo

import com.selvozo.models.lanredex.PlaceKey

data class DemoRoom(
    val index: Int,
    val name: String,
    val key: PlaceKey,
    val devices: List<DemoDevice>,
    val roomId: String,
    val averageTemperature: Int?
)

fun DemoRoom.averageTemperature(): Double? {
    return devices
        .mapNotNull { demoDevice -> demoDevice.temperatureDevice.temperature?.toDoubleOrNull() }
        .let { temps ->
            if (temps.isEmpty()) {
                // Reached when no device has a parsable temperature, so readings "21.5", null and
                // "abc" average to 21.5, and only "abc" gives null.
                null
            } else temps.average()
        }
}

fun DemoRoom.averageHumidity(): Double? {
    return devices
        .mapNotNull { demoDevice -> demoDevice.humidityDeviceDTO?.humidity?.toDoubleOrNull() }
        .let { temps ->
            if (temps.isEmpty()) {
                null
            } else temps.average()
        }
}
