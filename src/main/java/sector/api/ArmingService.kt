/*
 * Declares arming commands; arm, disarm and partial arm all take the same ArmStatusRequestDto and
 * return no payload.
 */
package sector.api

import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface ArmingService {

    suspend fun arm(request: ArmStatusRequestDto): ApiResult<ApiError, Unit>

    suspend fun disarm(request: ArmStatusRequestDto): ApiResult<ApiError, Unit>

    suspend fun partialArm(request: ArmStatusRequestDto): ApiResult<ApiError, Unit>
}
