/*
 * Declares panel calls: activation, status and capability reads, the panel list, choosing a
 * default panel, and locking. Each is a suspend function returning an ApiResult typed with
 * ApiError; commands return Unit and reads return the model in their signature.
 */
package sector.api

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

interface PanelService {
    suspend fun activatePanel(activatePanelRequest: ActivatePanelRequestDto): ApiResult<ApiError, Unit>

    suspend fun activateVideo(activatePanelRequest: ActivateVideoDto): ApiResult<ApiError, Unit>


    /**
     * Takes the panel id and the status request as separate arguments, unlike activation, which
     * takes only a DTO.
     */
    suspend fun changeStatus(
        panelId: String,
        request: ChangeStatusRequestDto
    ): ApiResult<ApiError, Unit>

    suspend fun getComponents(order: String): ApiResult<ApiError, Components>

    suspend fun getPanel(panelId: String): ApiResult<ApiError, Panel>

    /**
     * Capabilities come back as a Set, so each PanelCapability appears at most once.
     */
    suspend fun getPanelCapabilities(panelId: String): ApiResult<ApiError, Set<PanelCapability>>

    suspend fun getPanelList(): ApiResult<ApiError, List<PanelListItem>>

    suspend fun getPanelStatus(panelId: String): ApiResult<ApiError, PanelStatus>

    /**
     * lock and unlock take the same ChangeLockStatusRequestDto type.
     */
    suspend fun lock(lockRequest: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit>

    suspend fun setDefaultPanel(panelId: String): ApiResult<ApiError, Unit>

    suspend fun unlock(lockRequest: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit>
}
