/*
 * Floor averages are means of the rooms' computed averages, not of the raw readings, and ignore
 * the stored averageTemperature field. For example, rooms averaging 20.0 and 24.0 give 22.0
 * whatever their reading counts.
 */
package app.demo

import com.selvozo.models.lanredex.PlaceKey

data class DemoFloor(
    val name: String,
    val key: PlaceKey,
    val index: Int,
    val rooms: List<DemoRoom>,
    val averageTemperature: Int?
)

fun DemoFloor.averageTemperature(): Double? = rooms
    .mapNotNull { room -> room.averageTemperature() }
    .let { temps ->
        if (temps.isEmpty()) {
            // Returned when no room yields a value, including a floor with no rooms.
            null
        } else temps.average()
    }

fun DemoFloor.averageHumidity(): Double? = rooms
    .mapNotNull { room -> room.averageHumidity() }
    .let { temps ->
        if (temps.isEmpty()) {
            null
        } else temps.average()
    }
