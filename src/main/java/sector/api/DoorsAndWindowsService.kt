/*
 * Declares a suspend call returning HouseEntrances; its argument, though named panelId, is a
 * DoorsAndWindowsRequestDto, not a plain id string.
 */
package sector.api

import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.HouseEntrances
import result.ApiResult

interface DoorsAndWindowsService {
    suspend fun getDoorsAndWindows(panelId: DoorsAndWindowsRequestDto): ApiResult<ApiError, HouseEntrances>
}
