/*
 * Implements PersonService over two in-memory people lists, DemoPeopleYellow and DemoPeopleRed,
 * with DemoSession.selectByType choosing one list per call from a token. The token is either
 * passed in or, for getMe and changeName, read from SessionState. Reads turn stored DemoPerson
 * records into DTOs. Writes build a new list with updateMatching, filter or plus and assign it
 * back. Methods that change data do so before the simulated delay and, where they return data,
 * read the stored record again afterwards. Every method returns ApiResult.Success; no path here
 * builds an ApiError.
 */
package app.demo.services

import sector.api.PersonService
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
import com.selvozo.data.dto.people.TagDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import session.DemoSession
import state.SessionState
import util.updateMatching

// In-memory people service; each call works on one of two demo data sets, chosen by token, after a simulated delay.
class DemoPeopleService : PersonService {
    /**
     * Takes no token parameter and uses SessionState.token instead. It passes each data set's
     * getMe as a function reference, so the result is whatever the chosen set's getMe produces.
     */
    override suspend fun getMe(): ApiResult<ApiError, PersonMeDto> {
        DemoSession.delayUnit(300L)
        return ApiResult.Success(DemoSession.selectByType(
            SessionState.token,
            demo2.DemoPeopleYellow::getMe,
            demo2.DemoPeopleRed::getMe
        ))
    }

    /**
     * Ignores token, personId and the pin DTO entirely: it only waits and reports success, so no
     * stored data changes.
     */
    override suspend fun changePin(token: String, personId: String, changePinDto: ChangePinDto): ApiResult<ApiError, Unit> {
        DemoSession.delayUnit(300L)
        return ApiResult.Success(Unit)
    }

    /**
     * Like changePin, this only waits and returns success; the request DTO is not read and no
     * person is removed.
     */
    override suspend fun deleteMyAccount(deleteAccountRequestDto: DeleteAccountRequestDto): ApiResult<ApiError, Unit> {
        DemoSession.delayUnit(300L)
        return ApiResult.Success(Unit)
    }

    /**
     * Each stored person is mapped positionally into PersonExtendedDto, with null initials or
     * phone replaced by an empty string. The constructor argument order must stay aligned with
     * these fields.
     */
    override suspend fun getPersons(token: String): ApiResult<ApiError, List<PersonExtendedDto>> {
        DemoSession.delayUnit(300L)
        return ApiResult.Success(DemoSession.selectByType(
            token,
            { demo2.DemoPeopleYellow.people.map { PersonExtendedDto(it.personId, it.firstName, it.lastName, it.initials ?: "", it.tag, it.phone ?: "", it.access) } },
            { demo2.DemoPeopleRed.people.map { PersonExtendedDto(it.personId, it.firstName, it.lastName, it.initials ?: "", it.tag, it.phone ?: "", it.access) } }
        ))
    }

    override suspend fun changeName(personId: String, changeNameDto: ChangeNameDto): ApiResult<ApiError, PersonDto> {
        // The token is read once so that the update and the later read-back go to the same data
        // set, even if SessionState.token changes while delayUnit suspends.
        val token = SessionState.token
        DemoSession.selectByType(
            token,
            {
                // Each null field in changeNameDto keeps the stored value. For example, name "Ann"
                // with surname null sets firstName to Ann and leaves lastName unchanged.
                demo2.DemoPeopleYellow.people = demo2.DemoPeopleYellow.people.updateMatching({ it.personId == personId }, {
                    it.copy(
                        firstName = changeNameDto.name ?: it.firstName,
                        lastName = changeNameDto.surname ?: it.lastName,
                        initials = changeNameDto.initials ?: it.initials
                    )
                })
            },
            {
                demo2.DemoPeopleRed.people = demo2.DemoPeopleRed.people.updateMatching({ it.personId == personId }, {
                    it.copy(
                        firstName = changeNameDto.name ?: it.firstName,
                        lastName = changeNameDto.surname ?: it.lastName,
                        initials = changeNameDto.initials ?: it.initials
                    )
                })
            }
        )
        DemoSession.delayUnit(300L)
        // Reads the person back after the delay, so the response reflects the stored record rather
        // than the request. A null stored email is returned as an empty string.
        val person = DemoSession.selectByType(
            token,
            { demo2.DemoPeopleYellow.getPersonById(personId) },
            { demo2.DemoPeopleRed.getPersonById(personId) }
        )
        return ApiResult.Success(
            PersonDto(id = person.personId, firstName = person.firstName, lastName = person.lastName, initials = person.initials, email = person.email ?: "")
        )
    }

    /**
     * filter drops every record with this personId. An unknown id leaves the list unchanged and
     * still returns success.
     */
    override suspend fun deletePerson(token: String, personId: String, deletePermanentUserDto: DeletePermanentUserDto): ApiResult<ApiError, Unit> {
        DemoSession.selectByType(
            token,
            { demo2.DemoPeopleYellow.people = demo2.DemoPeopleYellow.people.filter { it.personId != personId } },
            { demo2.DemoPeopleRed.people = demo2.DemoPeopleRed.people.filter { it.personId != personId } }
        )
        DemoSession.delayUnit(300L)
        return ApiResult.Success(Unit)
    }

    override suspend fun createPerson(token: String, addPermanentUserDto: AddPermanentUserDto): ApiResult<ApiError, PersonExtendedDto> {
        val newPerson = DemoSession.selectByType(
            token,
            {
                // The new id is the largest numeric id plus one. For ids "1", "4", "2" it is "5";
                // an empty list gives null, so the id is "1". toInt throws NumberFormatException
                // if any stored id is not numeric.
                val newId =
                    (demo2.DemoPeopleYellow.people.maxOfOrNull { it.personId.toInt() + 1 } ?: 1).toString()
                // New people start with a TagDto holding null and an access with an empty
                // featureAccesses list; only the five flags come from the request.
                val tag = TagDto(null)
                val access = AccessDto(
                    isLegalOwner = addPermanentUserDto.isLegalOwner,
                    isSystemUser = addPermanentUserDto.isSystemUser,
                    isAppUser = addPermanentUserDto.isAppUser,
                    isAdminUser = addPermanentUserDto.isAdminUser,
                    isChild = addPermanentUserDto.isChild,
                    featureAccesses = emptyList()
                )
                // The stored record keeps initials and phone nullable and sets email to null,
                // while the returned DTO substitutes empty strings for null initials and phone.
                demo2.DemoPeopleYellow.people = demo2.DemoPeopleYellow.people.plus(
                    demo2.DemoPerson(
                        personId = newId,
                        firstName = addPermanentUserDto.firstName,
                        lastName = addPermanentUserDto.lastName,
                        initials = addPermanentUserDto.initials,
                        tag = tag,
                        phone = addPermanentUserDto.phoneNumber,
                        access = access,
                        email = null,
                    )
                )
                // return@selectByType leaves only this lambda, handing the DTO to selectByType as
                // its result rather than returning from createPerson.
                return@selectByType PersonExtendedDto(
                    id = newId,
                    firstName = addPermanentUserDto.firstName,
                    lastName = addPermanentUserDto.lastName,
                    initials = addPermanentUserDto.initials ?: "",
                    tag = tag,
                    phone = addPermanentUserDto.phoneNumber ?: "",
                    access
                )
            },
            {
                // Mirrors the Yellow branch field for field against the Red list. A change to one
                // branch needs the same change here.
                val newId =
                    (demo2.DemoPeopleRed.people.maxOfOrNull { it.personId.toInt() + 1 } ?: 1).toString()
                val tag = TagDto(null)
                val access = AccessDto(
                    isLegalOwner = addPermanentUserDto.isLegalOwner,
                    isSystemUser = addPermanentUserDto.isSystemUser,
                    isAppUser = addPermanentUserDto.isAppUser,
                    isAdminUser = addPermanentUserDto.isAdminUser,
                    isChild = addPermanentUserDto.isChild,
                    featureAccesses = emptyList()
                )
                demo2.DemoPeopleRed.people = demo2.DemoPeopleRed.people.plus(
                    demo2.DemoPerson(
                        personId = newId,
                        firstName = addPermanentUserDto.firstName,
                        lastName = addPermanentUserDto.lastName,
                        initials = addPermanentUserDto.initials,
                        tag = tag,
                        phone = addPermanentUserDto.phoneNumber,
                        access = access,
                        email = null,
                    )
                )
                return@selectByType PersonExtendedDto(
                    id = newId,
                    firstName = addPermanentUserDto.firstName,
                    lastName = addPermanentUserDto.lastName,
                    initials = addPermanentUserDto.initials ?: "",
                    tag = tag,
                    phone = addPermanentUserDto.phoneNumber ?: "",
                    access
                )
            }
        )
        // The person is already in the list before this delay, so a getPersons call made during
        // the wait can already see them.
        DemoSession.delayUnit(300L)
        return ApiResult.Success(newPerson)
    }
    /**
     * Only isAppUser, isAdminUser, isChild and featureAccesses can change here. isLegalOwner and
     * isSystemUser always keep their stored values, and any null field in changeAccessDto keeps
     * the existing one.
     */
    override suspend fun changeAccess(token: String, personId: String, changeAccessDto: ChangeAccessDto): ApiResult<ApiError, AccessDto> {
        DemoSession.selectByType(
            token,
            {
                demo2.DemoPeopleYellow.people = demo2.DemoPeopleYellow.people.updateMatching({ it.personId == personId }, {
                    it.copy(
                        access = it.access.copy(
                            isAppUser = changeAccessDto.isAppUser ?: it.access.isAppUser,
                            isAdminUser = changeAccessDto.isAdminUser ?: it.access.isAdminUser,
                            isChild = changeAccessDto.isChild ?: it.access.isChild,
                            featureAccesses = changeAccessDto.featureAccesses ?: it.access.featureAccesses
                        )
                    )
                })
            },
            {
                demo2.DemoPeopleRed.people = demo2.DemoPeopleRed.people.updateMatching({ it.personId == personId }, {
                    it.copy(
                        access = it.access.copy(
                            isAppUser = changeAccessDto.isAppUser ?: it.access.isAppUser,
                            isAdminUser = changeAccessDto.isAdminUser ?: it.access.isAdminUser,
                            isChild = changeAccessDto.isChild ?: it.access.isChild,
                            featureAccesses = changeAccessDto.featureAccesses ?: it.access.featureAccesses
                        )
                    )
                })
            }
        )
        DemoSession.delayUnit(300L)
        // Returns the access read from the stored record after the delay, so it reflects the
        // merged values rather than the raw request.
        val updatedAccess = DemoSession.selectByType(
            token,
            { demo2.DemoPeopleYellow.getPersonById(personId).access },
            { demo2.DemoPeopleRed.getPersonById(personId).access }
        )
        return ApiResult.Success(updatedAccess)
    }
}
