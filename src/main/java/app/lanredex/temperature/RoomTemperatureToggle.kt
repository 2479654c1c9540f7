package app.lanredex.temperature

import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.RoomOptions
import snapshots.StateList

/**
 * Removes rooms matching [room] from [selectedRooms] when it is selected, otherwise adds it.
 */
class RoomTemperatureToggle(
    @JvmField val isSelected: Boolean,
    @JvmField val selectedRooms: StateList<RoomTemperatures>,
    @JvmField val room: RoomTemperatures,
    @JvmField val options: RoomOptions
) : Function0<Unit> {

    override fun invoke() {
     if (isSelected) {
		 val matcher = RoomTemperatureFunction(0, room, options)
		 // Removes every room that matches under options, which need not be only the equal
		 // instance.
		 selectedRooms.removeIf { matcher(it) as Boolean }
     } else {
		 // Nothing stops a room from being added twice.
		 selectedRooms.add(room)
     }

    }

}
