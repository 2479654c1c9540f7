/*
 * Declares humidity reads for one panel, each keyed by a plain panel id string: averages per
 * place, per section and for the whole property, plus raw property humidity. Place and section
 * averages share one result type, HumidityAveragesDto.
 */
package sector.api

import com.selvozo.data.dto.HumidityAveragesDto
import com.selvozo.data.dto.PropertyHumidityAverageDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.PropertyHumidityDTO
import result.ApiResult

interface HumidityService {
    suspend fun getPlacesAverageHumidity(panelId: String): ApiResult<ApiError, HumidityAveragesDto>

    suspend fun getPropertyAverageHumidity(panelId: String): ApiResult<ApiError,
            PropertyHumidityAverageDto>

    suspend fun getPropertyHumidity(panelId: String): ApiResult<ApiError, PropertyHumidityDTO>

    suspend fun getSectionsAverageHumidity(panelId: String): ApiResult<ApiError,
            HumidityAveragesDto>
}
