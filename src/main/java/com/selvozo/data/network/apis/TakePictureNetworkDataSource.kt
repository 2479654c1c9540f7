/*
 * Binds PhotoService to Retrofit: a POST with no body asks a panel camera for a picture, and the
 * PhotographDto inside the result may be null.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.POST
import retrofit2.http.Path
import sector.api.PhotoService

interface TakePictureNetworkDataSource : PhotoService {

    @POST("/api/panels/{panelId}/cameras/{cameraId}/picture")
    override suspend fun takePicture(
        @Path("panelId") panelId: String,
        @Path("cameraId") cameraId: String,
    ): ApiResult<ApiError, PhotographDto?>
}
