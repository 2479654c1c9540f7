/*
 * Retrofit declaration for DoorsAndWindowsService. Its parameter, named panelId, is the whole
 * DoorsAndWindowsRequestDto, sent as the POST body.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.HouseEntrances
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import sector.api.DoorsAndWindowsService

interface DoorsAndWindowsNetworkDataSource : DoorsAndWindowsService {

    @POST("/api/Panel/GetDoorsAndWindows")
    override suspend fun getDoorsAndWindows(@Body panelId: DoorsAndWindowsRequestDto): ApiResult<ApiError, HouseEntrances>
}
