/*
 * Declares temperature reads for one panel. Most take the id wrapped in PanelIDWrapper, but
 * getTemperatures takes a plain string, so callers must match each signature. Place and section
 * averages share TemperatureAveragesDto.
 */
package sector.api

import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.data.dto.PropertyTemperatureAverageDto
import com.selvozo.data.dto.TemperatureAveragesDto
import com.selvozo.models.Temperature
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexTemperatures
import result.ApiResult

interface TemperatureService {
    suspend fun getPropertyAverageTemperatures(
        panelId: PanelIDWrapper
    ): ApiResult<ApiError, PropertyTemperatureAverageDto>

    suspend fun getPlacesAverageTemperature(
        panelId: PanelIDWrapper
    ): ApiResult<ApiError, TemperatureAveragesDto>

    suspend fun getSectionsAverageTemperatures(
        panelId: PanelIDWrapper
    ): ApiResult<ApiError, TemperatureAveragesDto>


    suspend fun getTemperatures(panelId: String): ApiResult<ApiError, List<Temperature>>

    /**
     * Returns the LanreDexTemperatures model, a different type from the Temperature list of
     * getTemperatures.
     */
    suspend fun getLanreDexTemperatures(
        panelId: PanelIDWrapper
    ): ApiResult<ApiError, LanreDexTemperatures>
}
