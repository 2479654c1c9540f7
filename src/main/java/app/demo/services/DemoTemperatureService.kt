/*
 * Builds temperature views for the demo from the property tree on FirstDemoPanel or
 * SecondDemoPanel, passing forPanel the panelId and one lambda per panel object. The property
 * holds floors, and each floor holds rooms with devices. Depending on the method, room averages
 * are either computed from device readings or read from values already stored on rooms and floors.
 * Several getters apply !! to stored values, so a missing average or reading throws instead of
 * yielding an ApiError. Only getLanreDexTemperatures and getTemperatures call demoDelay.
 */
package app.demo.services

import app.demo.DemoRoom
import app.demo.averageTemperature
import app.demo.panels.FirstDemoPanel
import app.demo.panels.SecondDemoPanel
import app.demo.util.demoDelay
import app.demo.util.forPanel
import sector.api.TemperatureService
import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.data.dto.PropertyTemperatureAverageDto
import com.selvozo.data.dto.TemperatureAverageDto
import com.selvozo.data.dto.TemperatureAveragesDto
import result.ApiResult
import com.selvozo.models.Temperature
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import kotlin.math.roundToInt

class DemoTemperatureService : TemperatureService {

    override suspend fun getLanreDexTemperatures(panelIDWrapper: PanelIDWrapper): ApiResult<ApiError, LanreDexTemperatures> {
        demoDelay(300L)
        val floors = forPanel(panelIDWrapper.panelId, { FirstDemoPanel.property.items }, { SecondDemoPanel.property.items })
        val lanredexFloors = floors.map { floor ->
            FloorTemperatures(
                name = floor.name,
                key = floor.key,
                places = floor.rooms.map { room ->
                    val devices = room.devices.map { it.temperatureDevice }
                    RoomTemperatures(
                        name = room.name,
                        roomId = room.roomId,
                        key = room.key,
                        index = room.index,
                        components = devices,
                        averageTemperature = devices.mapNotNull { it.temperature!!.toDoubleOrNull() }.average().roundToInt()
                    )
                },
                averageTemperature = floor.averageTemperature
            )
        }
        return ApiResult.Success(LanreDexTemperatures(lanredexFloors))
    }

    override suspend fun getPlacesAverageTemperature(panelIDWrapper: PanelIDWrapper): ApiResult<ApiError, TemperatureAveragesDto> {
        val floors = forPanel(panelIDWrapper.panelId, { FirstDemoPanel.property.items }, { SecondDemoPanel.property.items })
        val rooms = mutableListOf<DemoRoom>()
        // Rooms from all floors are flattened in floor order, so the result has one entry per room
        // across the whole property.
        floors.forEach { rooms.addAll(it.rooms) }
        val averages = rooms.map {
            TemperatureAverageDto(
                name = it.name,
                placeKey = it.key,
                placeIndex = it.index,
                temperature = it.averageTemperature!!.toDouble(),
                roomId = it.roomId
            )
        }
        return ApiResult.Success(TemperatureAveragesDto(averages))
    }

    override suspend fun getPropertyAverageTemperatures(panelIDWrapper: PanelIDWrapper): ApiResult<ApiError, PropertyTemperatureAverageDto> {
        val averageTemperature = forPanel(
            panelIDWrapper.panelId,
            { FirstDemoPanel.property.averageTemperature()!! },
            { SecondDemoPanel.property.averageTemperature()!! }
        )
        return ApiResult.Success(PropertyTemperatureAverageDto(averageTemperature))
    }

    override suspend fun getSectionsAverageTemperatures(panelIDWrapper: PanelIDWrapper): ApiResult<ApiError, TemperatureAveragesDto> {
        val floors = forPanel(panelIDWrapper.panelId, { FirstDemoPanel.property.items }, { SecondDemoPanel.property.items })
        val averages = floors.map {
            // Unlike the per-room method, no roomId is passed here, because each entry comes from
            // a floor.
            TemperatureAverageDto(
                name = it.name,
                placeKey = it.key,
                placeIndex = it.index,
                temperature = it.averageTemperature!!.toDouble()
            )
        }
        return ApiResult.Success(TemperatureAveragesDto(averages))
    }

    override suspend fun getTemperatures(panelId: String): ApiResult<ApiError, List<Temperature>> {
        demoDelay(300L)
        val temperatures = forPanel(panelId, { FirstDemoPanel.temperatureDevices }, { SecondDemoPanel.temperatureDevices })
            .map { Temperature(it.name, it.serialNo, it.temperature) }
        return ApiResult.Success(temperatures)
    }
}
