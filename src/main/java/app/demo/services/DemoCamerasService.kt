/*
 * Serves a panel's camera tree from in-memory registries. getCameras waits 300 ms, lets
 * selectByType on the panelId choose one of two mapper objects, and wraps the resulting
 * LanreDexCameras in Success. Both mappers walk floors, then rooms, then devices, and keep only
 * devices that carry a LanreDex camera. They differ only in reading DeviceRegistry or
 * FloorRegistry. The registries are read anew on each call, so a change to them shows in the next
 * result, and getCameras only ever returns Success.
 */
package app.demo.services

import kotlinx.coroutines.delay
import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorCameras
import com.selvozo.models.lanredex.LanreDexCameras
import com.selvozo.models.lanredex.RoomCameras
import result.ApiResult
import sector.api.CameraService

class DemoCamerasService : CameraService {
    /**
     * panelId serves only to choose the mapper; it is never matched against any floor, room or
     * device.
     */
    override suspend fun getCameras(panelId: String): ApiResult<ApiError, LanreDexCameras> {
        delay(300)

        // selectByType on panelId picks the mapper, and both return the full LanreDexCameras
        // tree.
        val result = panelId.selectByType(
            FloorCamerasMapper,
            FloorCamerasWithHouseMapper,
        )

        return ApiResult.Success(result)
    }

    /**
     * This builds floors, rooms and cameras from DeviceRegistry.places. Devices without cameraV2
     * or lanreDexCamera are dropped by mapNotNull, so a room's list may be empty.
     */
    object FloorCamerasMapper : () -> LanreDexCameras {
        override operator fun invoke(): LanreDexCameras {
            // map keeps list order, so floors and rooms appear in the registry's order.
            val floors = DeviceRegistry.places.items.map { floor ->
                val rooms = floor.rooms.map { room ->
                    val cameras = room.devices.mapNotNull { device ->
                        device.cameraV2?.lanreDexCamera
                    }
                    // index is copied from the room, not derived from the room's position in the
                    // list.
                    RoomCameras(
                        name = room.name,
                        key = room.key,
                        index = room.index,
                        components = cameras,
                    )
                }
                FloorCameras(
                    name = floor.name,
                    key = floor.key,
                    rooms = rooms,
                )
            }
            return LanreDexCameras(floors)
        }
    }

    /**
     * This yields the same shape as FloorCamerasMapper, built from FloorRegistry.places.
     */
    object FloorCamerasWithHouseMapper : () -> LanreDexCameras {
        override operator fun invoke(): LanreDexCameras {
            val result = FloorRegistry.places
            val floors = result.items.map { floor ->
                val rooms = floor.rooms.map { room ->
                    val cameras = room.devices.mapNotNull { device ->
                        device.cameraV2?.lanreDexCamera
                    }
                    RoomCameras(
                        name = room.name,
                        key = room.key,
                        index = room.index,
                        components = cameras,
                    )
                }
                FloorCameras(
                    name = floor.name,
                    key = floor.key,
                    rooms = rooms,
                )
            }
            // A floor with no rooms still appears, with an empty rooms list.
            return LanreDexCameras(floors)
        }
    }
}
