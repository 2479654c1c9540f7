package limits

import com.selvozo.data.dto.ContactsLimitsDto
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * How many contacts of each group (residents, neighbours, in case of emergency) a panel needs and
 * allows.
 */
interface ContactLimitsApi {
    suspend fun getContactLimits(): ApiResult<ApiError, ContactsLimitsDto>
}
