package contacts

import com.selvozo.data.dto.ContactPersonsDto
import com.selvozo.data.dto.ContactPersonsRequestDto
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.models.ContactPersons
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * Reads and writes the contact persons of a panel (the request carries the panel id and the SMS
 * code or panel PIN that unlocks them).
 */
interface ContactsApi {
    suspend fun getContactPersons(request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersonsDto>

    suspend fun getTcContactPersons(request: ContactPersonsRequestDto): ApiResult<ApiError, ContactPersons>

    suspend fun setContactPersons(request: SetContactPersonsDto): ApiResult<ApiError, Unit>
}
