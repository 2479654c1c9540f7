/*
 * Retrofit declarations of the panel endpoints behind PanelService: activation, status changes,
 * reads of a panel and its parts, locking and the default panel. The reads take the panel id as a
 * query parameter, and the commands post DTO bodies.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.ActivatePanelRequestDto
import com.selvozo.data.dto.ActivateVideoDto
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.data.dto.ChangeStatusRequestDto
import com.selvozo.models.Components
import com.selvozo.models.Panel
import com.selvozo.models.PanelCapability
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sector.api.PanelService

interface PanelNetworkDataSource : PanelService {

    @POST("/api/Panel/ActivatePanel")
    override suspend fun activatePanel(@Body activatePanelRequest: ActivatePanelRequestDto): ApiResult<ApiError, Unit>

    /**
     * The parameter is named activatePanelRequest but carries an ActivateVideoDto.
     */
    @POST("/api/Panel/ActivateVideo")
    override suspend fun activateVideo(@Body activatePanelRequest: ActivateVideoDto): ApiResult<ApiError, Unit>

    /** [panelId] here is the command: Arm, PartialArm, Disarm, ArmAnnex or DisarmAnnex. */
    @POST("/api/Panel/{action}")
    override suspend fun changeStatus(
        @Path("action") panelId: String,
        @Body request: ChangeStatusRequestDto,
    ): ApiResult<ApiError, Unit>

    /**
     * The parameter is named order, but it is sent as the panelId query parameter.
     */
    @GET("/api/Panel/GetComponents")
    override suspend fun getComponents(@Query("panelId") order: String): ApiResult<ApiError, Components>

    @GET("/api/Panel/GetPanel")
    override suspend fun getPanel(@Query("panelId") panelId: String): ApiResult<ApiError, Panel>

    /**
     * Capabilities come back as a Set, so a capability repeated in the response appears only once.
     */
    @GET("/api/Panel/GetPanelCapabilities")
    override suspend fun getPanelCapabilities(@Query("panelId") panelId: String): ApiResult<ApiError, Set<PanelCapability>>

    /**
     * The only read here with no parameter: it lists the panels of the signed-in account.
     */
    @GET("/api/Panel/GetPanelList")
    override suspend fun getPanelList(): ApiResult<ApiError, List<PanelListItem>>

    @GET("/api/Panel/GetPanelStatus")
    override suspend fun getPanelStatus(@Query("panelId") panelId: String): ApiResult<ApiError, PanelStatus>

    /**
     * Lock and unlock post the same ChangeLockStatusRequestDto and differ only in their path.
     */
    @POST("/api/Panel/Lock")
    override suspend fun lock(@Body lockRequest: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit>

    /**
     * A POST with no body: the panel id goes only as a query parameter.
     */
    @POST("/api/Panel/SetDefaultPanel")
    override suspend fun setDefaultPanel(@Query("panelId") panelId: String): ApiResult<ApiError, Unit>

    @POST("/api/Panel/Unlock")
    override suspend fun unlock(@Body lockRequest: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit>
}
