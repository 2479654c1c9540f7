/*
 * Declares calls on the people attached to a panel and on the signed-in account. Most person calls
 * take a panel id and a user id together; getMe and deleteMyAccount take neither, and changeName
 * takes only the user id.
 */
package sector.api

import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.AddPermanentUserDto
import com.selvozo.data.dto.people.ChangeAccessDto
import com.selvozo.data.dto.people.ChangeNameDto
import com.selvozo.data.dto.people.ChangePinDto
import com.selvozo.data.dto.people.DeleteAccountRequestDto
import com.selvozo.data.dto.people.DeletePermanentUserDto
import com.selvozo.data.dto.people.PersonDto
import com.selvozo.data.dto.people.PersonExtendedDto
import com.selvozo.data.dto.people.PersonMeDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface PersonService {
    /**
     * Returns the resulting AccessDto rather than Unit.
     */
    suspend fun changeAccess(
        panelId: String,
        userId: String,
        changeAccess: ChangeAccessDto,
    ): ApiResult<ApiError, AccessDto>

    /**
     * The second parameter, though named changeAccess, is a ChangeNameDto; the updated PersonDto
     * is returned.
     */
    suspend fun changeName(userId: String, changeAccess: ChangeNameDto): ApiResult<ApiError, PersonDto>

    suspend fun changePin(
        panelId: String, userId: String, changePin: ChangePinDto
    ): ApiResult<ApiError, Unit>

    /**
     * Returns a PersonExtendedDto, the same type as the entries of getPersons.
     */
    suspend fun createPerson(
        panelId: String, newUser: AddPermanentUserDto
    ): ApiResult<ApiError, PersonExtendedDto>

    suspend fun deleteMyAccount(request: DeleteAccountRequestDto): ApiResult<ApiError, Unit>

    suspend fun deletePerson(
        panelId: String, userId: String, deleteUser: DeletePermanentUserDto
    ): ApiResult<ApiError, Unit>

    suspend fun getMe(): ApiResult<ApiError, PersonMeDto>

    suspend fun getPersons(panelId: String): ApiResult<ApiError, List<PersonExtendedDto>>
}
