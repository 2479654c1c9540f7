/*
 * Requests a picture from a panel camera; the PhotographDto payload is nullable and must be
 * null-checked.
 */
package sector.api

import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface PhotoService {
    suspend fun takePicture(
        panelId: String, cameraId: String
    ): ApiResult<ApiError, PhotographDto?>
}
