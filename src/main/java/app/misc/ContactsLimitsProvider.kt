/*
 * Answers contact-limit requests from branding alone. Branding.select chooses between the premium
 * and basic limit factories, and the chosen limits are returned as ApiResult.Success, with no
 * ApiError path in this method.
 */
package app.misc

import app.branding.Branding
import limits.ContactLimitsApi
import result.ApiResult
import com.selvozo.data.dto.ContactsLimitsDto
import com.selvozo.models.error.ApiError

class ContactsLimitsProvider(val limitsSource: Branding) : ContactLimitsApi {

    override suspend fun getContactLimits(): ApiResult<ApiError, ContactsLimitsDto> {
        val contactsLimits = limitsSource.select(PremiumContactsLimits, BasicContactsLimits)
        return ApiResult.Success(contactsLimits)
    }
}
