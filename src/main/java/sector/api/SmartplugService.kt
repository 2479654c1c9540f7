/*
 * Declares smart plug calls: status is read per panel, switching takes both panel id and plug id,
 * and relabelling goes through SetSmartplugLabelDto. Commands return no payload.
 */
package sector.api

import com.selvozo.models.SetSmartplugLabelDto
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import result.ApiResult

interface SmartplugService {
    suspend fun getSmartPlugStatus(panelId: String): ApiResult<ApiError, List<Smartplug>>

    suspend fun setSmartplugLabel(request: SetSmartplugLabelDto): ApiResult<ApiError, Unit>

    suspend fun turnOff(panelId: String, plugId: String): ApiResult<ApiError, Unit>

    suspend fun turnOn(panelId: String, plugId: String): ApiResult<ApiError, Unit>
}
