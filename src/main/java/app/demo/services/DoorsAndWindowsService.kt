/*
 * Builds the house's doors-and-windows view from the floors that one of two invokers returns, one
 * reading DeviceRegistry and one reading FloorRegistry, chosen through selectByType with the panel
 * id.
 */
package app.demo.services

import app.demo.DemoFloor
import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import sector.api.DoorsAndWindowsService
import result.ApiResult
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorEntrances
import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.RoomEntrances

class DemoDoorsAndWindowsService : DoorsAndWindowsService {

    override suspend fun getDoorsAndWindows(dto: DoorsAndWindowsRequestDto): ApiResult<ApiError, HouseEntrances> {
        // Each floor becomes a FloorEntrances. A room is kept only if at least one of its devices
        // has an entranceDevice: a room with 2 such devices gives a RoomEntrances with 2 doors,
        // and a room with none is dropped. Floors are never dropped, so a floor without such rooms
        // gets an empty list.
        return selectByType(dto.panelId, DoorsAndWindowsInvoker, DoorsAndWindowsPanelInvoker).let { places ->
            ApiResult.Success(HouseEntrances(places.map { place ->
                FloorEntrances(place.name, place.key, place.rooms.map { room ->
                    room.devices.mapNotNull { it.entranceDevice }.takeIf { it.isNotEmpty() }?.let { doors ->
                        RoomEntrances(room.name, room.roomId, room.key, null, room.index, doors)
                    }
                }.filterNotNull())
            }))
        }
    }
    object DoorsAndWindowsInvoker: () -> List<DemoFloor> {
        override fun invoke(): List<DemoFloor> { return DeviceRegistry.places.items }

    }
    object DoorsAndWindowsPanelInvoker: () -> List<DemoFloor> {
        override fun invoke(): List<DemoFloor> { return FloorRegistry.places.items }
    }

}
