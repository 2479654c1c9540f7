/*
 * Declares panel user commands for add, deactivate and delete, each taking its own DTO with no
 * separate panel id argument and returning no payload.
 */
package sector.api

import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface PanelUserService {
    suspend fun addUser(addPanelUser: AddPanelUserDto): ApiResult<ApiError, Unit>

    suspend fun deactivateUser(deactivateUser: DeactivatePanelUserDto): ApiResult<ApiError, Unit>

    suspend fun deleteUser(deletePanelUser: DeletePanelUserDto): ApiResult<ApiError, Unit>
}
