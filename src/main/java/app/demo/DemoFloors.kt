/*
 * Holds the floor list. mapDevices rebuilds every floor and room, passing each device that matches
 * the predicate through transform and keeping the rest as they are. The whole-building temperature
 * is a mean of floor means.
 */
package app.demo

data class DemoFloors(
    val items: List<DemoFloor>
) {
    /**
     * Used only as the receiver that scopes mapDevices, which takes the floors to rebuild as an
     * argument.
     */
    object Transformer
}

fun DemoFloors.Transformer.mapDevices(
    demoFloors: DemoFloors,
    predicate: (DemoDevice) -> Boolean,
    transform: (DemoDevice) -> DemoDevice
): DemoFloors {
    return DemoFloors(
        items = demoFloors.items.map { demoFloor ->
            demoFloor.copy(
                rooms = demoFloor.rooms.map { room ->
                    room.copy(
                        devices = room.devices.map { demoDevice ->
                            when (predicate(demoDevice)) {
                                true -> transform(demoDevice)
                                false -> demoDevice
                            }
                        }
                    )
                }
            )
        }
    )
}

fun DemoFloors.averageTemperature(): Double? {
    val temperatures = items
        .mapNotNull { floor -> floor.averageTemperature() }

    // Floors with no readings are skipped, so floors averaging 20.0 and 23.0 plus one with no
    // readings give 21.5.
    return if (temperatures.isEmpty()) null else temperatures.average()
}
