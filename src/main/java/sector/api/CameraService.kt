/*
 * Declares a suspend call that fetches a panel's cameras by panel id.
 */
package sector.api

import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCameras
import result.ApiResult

interface CameraService {
    suspend fun getCameras(panelId: String): ApiResult<ApiError, LanreDexCameras>
}
