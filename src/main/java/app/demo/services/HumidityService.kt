/*
 * Answers four humidity queries from the demo floors, with each pair of invokers returning
 * DeviceRegistry.places or FloorRegistry.places for selectByType to choose from by panel id. All
 * four read averageHumidity on rooms or floors and skip any that yield null. Places without
 * readings therefore disappear from the output rather than showing empty values. Only the
 * property-wide average can report a Failure.
 */
package app.demo.services

import app.demo.DemoFloors
import app.demo.averageHumidity
import app.math.round
import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import sector.api.HumidityService
import result.ApiResult
import com.selvozo.crow.R
import com.selvozo.data.dto.HumidityAverageDto
import com.selvozo.data.dto.HumidityAveragesDto
import com.selvozo.data.dto.PropertyHumidityAverageDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.PropertyHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO

class DemoHumidityService: HumidityService {
    override suspend fun getPlacesAverageHumidity(panelId: String): ApiResult<ApiError, HumidityAveragesDto> {
        // Flattens the rooms of all floors into one list, so the floor grouping is lost. Floors
        // with 2 and 3 rooms give up to 5 entries, each humidity rounded with round().
        return selectByType(panelId, PlacesHumidityInvoker, PlacesHumidityPanelInvoker).items.map { place->
            place.rooms
        }.flatMap {
            it
        }.mapNotNull { room ->
            room.averageHumidity()?.let {
                HumidityAverageDto(room.name, room.key, room.index, humidity = it.round())
            }

        }.let { ApiResult.Success(HumidityAveragesDto(it)) }
    }
    object PlacesHumidityInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return DeviceRegistry.places }
    }

    object PlacesHumidityPanelInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return FloorRegistry.places }
    }


    override suspend fun getPropertyAverageHumidity(panelId: String) : ApiResult<ApiError, PropertyHumidityAverageDto> {
        // Averages the per-floor averages, not per-room values, so every floor counts equally:
        // 40.0 from one room and 50.0 from four rooms give 45.0. The empty check matters because
        // average() of an empty list is NaN, not null; the check turns that case into the
        // Forbidden failure. The result is not rounded.
        return selectByType(panelId, PropertyAverageInvoker, PropertyAveragePanelInvoker).items.mapNotNull { it.averageHumidity() }.takeIf {
            it.isNotEmpty()
        }?.average().let { average ->
            if (average == null) {
                ApiResult.Failure(ApiError.Forbidden(R.string.oops_something_wrong, "oops_something_wrong", "demo-getPropertyAverageHumidity"))
            } else {
                ApiResult.Success(PropertyHumidityAverageDto(average))
            }
        }
    }
    object PropertyAverageInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return DeviceRegistry.places }
    }
    object PropertyAveragePanelInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return FloorRegistry.places }
    }

    override suspend fun getPropertyHumidity(panelId: String): ApiResult<ApiError, PropertyHumidityDTO> {
        // Rooms with no average are dropped, then floors left with no rooms. A kept floor's own
        // average is rounded and turned into text, or is null if the floor has none.
        return selectByType(panelId, PropertyHumidityInvoker, PropertyHumidityPanelInvoker).items.mapNotNull { place->
            place.rooms.mapNotNull { room->
                room.averageHumidity()?.let {
                    PlaceHumidityDTO(
                        room.name, room.key, place.key, room.index,
                        room.devices.mapNotNull { device->
                            device.humidityDeviceDTO
                        },
                        averageHumidity = it.round().toString()
                    )
                }
            }.takeIf { it.isNotEmpty() }?.let { SectionHumidityDTO(place.name, place.key, place.averageHumidity()?.round()?.toString(), it) }
        }.let {
            ApiResult.Success(PropertyHumidityDTO(sections = it))
        }

    }
    object PropertyHumidityInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return DeviceRegistry.places }
    }

    object PropertyHumidityPanelInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return FloorRegistry.places }
    }


    override suspend fun getSectionsAverageHumidity(panelId: String): ApiResult<ApiError, HumidityAveragesDto> {
       // One entry per floor that has an average; floors without one are left out.
       return selectByType(panelId, SectionsAverageInvoker, SectionsAveragePanelInvoker).items.mapNotNull { place->
           place.averageHumidity()?.let {
               HumidityAverageDto(place.name, place.key, place.index, humidity = it.round())
           }
        }.let { ApiResult.Success(HumidityAveragesDto(it)) }
    }
    object SectionsAverageInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return DeviceRegistry.places

        }
    }

    object SectionsAveragePanelInvoker: () -> DemoFloors {
        override fun invoke(): DemoFloors { return FloorRegistry.places
        }
    }


}
