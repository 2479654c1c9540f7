package rooms

import app.resources.ResourceProvider
import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.temperature.TemperatureOrderingRepository

/**
 * Two rooms are the same when their place keys, floors and numbers agree and their shown names
 * (as [resourceProvider] translates them) match.
 */
fun isSameRoom(room: RoomTemperatures, other: RoomTemperatures, resourceProvider: ResourceProvider): Boolean =
    room.key == other.key && room.floorKey == other.floorKey && room.index == other.index &&
        TemperatureOrderingRepository.formatRoomName(room, resourceProvider) ==
        TemperatureOrderingRepository.formatRoomName(other, resourceProvider)
