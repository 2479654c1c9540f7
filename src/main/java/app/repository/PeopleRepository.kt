/*
 * Turns the app's people and contact requests into calls on four remote services, then converts
 * the results into the app's domain models. Each public suspend method makes exactly one call on
 * one of the injected APIs. On success it converts the value into Person, Account, ContactPerson
 * or ContactLimits, passes it through, or drops it. The SMS-code and email calls also pass
 * failures through an error mapping. The class holds no state besides its clients, and no method
 * needs another to have run first. Creating and listing people share toPerson, so both produce the
 * same user type and permissions.
 */
package app.repository

import com.selvozo.data.dto.ContactDto
import com.selvozo.data.dto.ContactPersonsRequestDto
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.data.dto.people.AddPermanentUserDto
import com.selvozo.data.dto.people.ChangeNameDto
import com.selvozo.data.dto.people.ChangePinDto
import com.selvozo.data.dto.people.PersonExtendedDto
import com.selvozo.models.account.Account
import com.selvozo.models.account.Username
import com.selvozo.models.error.mapLeftAsEmailError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import com.selvozo.models.people.KeyTag
import com.selvozo.models.people.Person
import com.selvozo.models.people.UserPermission
import com.selvozo.models.people.UserType
import contacts.ContactsApi
import limits.ContactLimitsApi
import sector.api.EmailVerificationService
import sector.api.PersonService
import app.user.PermanentUser

class PeopleRepository(
    val peopleApi: PersonService,
    private val contactsApi: ContactsApi,
    private val contactLimitsApi: ContactLimitsApi,
    private val emailApi: EmailVerificationService,
) {
    /**
     * Name and surname are required, while initials may be null; all three go unchanged into
     * ChangeNameDto.
     */
    data class EditPermanentUserName(val name: String, val surname: String, val initials: String?)

    /**
     * Maps access flags to two things: a single UserType and a permission list that can hold
     * several entries.
     */
    private fun PersonExtendedDto.toPerson(): Person =
        Person(
            id = id,
            firstName = firstName,
            lastName = lastName,
            initials = initials,
            keyTag = tag.color?.let { KeyTag(it) },
            userType = when {
                // The first matching flag wins, so a person who is both legal owner and admin
                // becomes Owner, and isChild counts only when neither is set. Admin still appears
                // in permissions whatever the type.
                access.isLegalOwner -> UserType.Owner
                access.isAdminUser -> UserType.Admin
                access.isChild -> UserType.Child
                else -> UserType.Regular
            },
            // Only the permissions the person actually has are kept
            permissions = listOfNotNull(
                UserPermission.System.takeIf { access.isSystemUser },
                UserPermission.App.takeIf { access.isAppUser },
                UserPermission.AdministerUsers
                    .takeIf { "CanAdministratePeople" in access.featureAccesses.orEmpty() },
                UserPermission.Admin.takeIf { access.isAdminUser },
            )
        )

    /**
     * The new person is always created with isLegalOwner false. On success the returned record
     * is converted to Person.
     */
    suspend fun addPermanentUserForPanel(
        panelId: String,
        personId: String,
        permanentUser: PermanentUser,
    ) =
        peopleApi.createPerson(
            panelId = panelId,
            newUser = AddPermanentUserDto(
                validationCode = personId,
                firstName = permanentUser.firstName,
                lastName = permanentUser.lastName,
                initials = permanentUser.initials,
                phoneNumber = permanentUser.phoneNumber,
                isChild = permanentUser.isChild,
                isLegalOwner = false,
                true,
                isAppUser = permanentUser.isAppUser,
                isAdminUser = permanentUser.isAdminUser,
                panelPinCode = permanentUser.panelPinCode,
            )
        ).map { it.toPerson() }

    /**
     * The empty map lambda turns the success value into Unit, so callers learn only success or
     * failure. Failures are not remapped here.
     */
    suspend fun changeName(accountId: String, user: EditPermanentUserName) =
        peopleApi.changeName(
            userId = accountId,
            changeAccess = ChangeNameDto(user.name, user.surname, user.initials)
        ).map { }

    /**
     * A null smsCode or pinCode is forwarded unchanged, and the service takes panelId before
     * accountId.
     */
    suspend fun changePin(accountId: String, panelId: String, smsCode: String?, pinCode: String?) =
        peopleApi.changePin(panelId, accountId, ChangePinDto(smsCode, pinCode))
            .mapLeftAsSmsCodeError()

    /**
     * The three counts are passed by position, so their order must match the ContactLimits
     * constructor.
     */
    suspend fun getContactLimits() =
        contactLimitsApi.getContactLimits().map { ContactLimits(it.residents, it.neighbours, it.emergency) }

    /**
     * A null contacts list becomes an empty result.
     */
    suspend fun getContactPersons(panelId: String, smsCode: String?) =
        contactsApi.getContactPersons(ContactPersonsRequestDto(panelId, smsCode))
            .map {
                (it.contacts ?: listOf())
                    .mapNotNull { contact ->
                        ContactPerson.Type.of(contact.type)?.let {
                            // A contact is built only when ContactPerson.Type.of recognises its
                            // type. With three contacts, one of an unknown type, two are returned.
                            ContactPerson(
                                firstName = contact.firstName,
                                lastName = contact.lastName,
                                home = contact.home,
                                work = contact.work,
                                mobile = contact.mobile,
                                type = it
                            )
                        }
                    }
            }
            .mapLeftAsSmsCodeError()

    /**
     * The username is assembled from first and last name parts rather than taken as one string.
     */
    suspend fun getCurrentUser() =
        peopleApi.getMe()
            .map {
                Account(
                    id = it.id,
                    username = Username.FromParts(it.firstName, it.lastName),
                    email = it.email,
                    phone = it.phoneNumber
                )
            }

    /**
     * Each returned record goes through toPerson; an empty list stays empty.
     */
    suspend fun getPeopleForPanel(panelId: String) =
        peopleApi.getPersons(panelId)
            .map { it.map { person -> person.toPerson() } }

    /**
     * Unlike getContactPersons, the service's success value is returned without conversion.
     */
    suspend fun getTcContactPersons(panelId: String, smsCode: String?) =
        contactsApi.getTcContactPersons(ContactPersonsRequestDto(panelId, smsCode))
            .mapLeftAsSmsCodeError()

    /**
     * Takes no arguments; only the failure side is mapped.
     */
    suspend fun resendEmail() = emailApi.resendEmail().mapLeftAsEmailError()

    /**
     * The pin argument is sent in the smsCode field, and the list keeps the order given.
     */
    suspend fun setContactPersons(panelId: String, pin: String?, persons: List<ContactPerson>) =
        contactsApi.setContactPersons(SetContactPersonsDto(
            smsCode = pin,
            panelId = panelId,
            contactPersons = persons.map {
                // This mirrors the read mapping in getContactPersons, writing the raw type back
                // through it.type.type.
                ContactDto(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    home = it.home,
                    work = it.work,
                    mobile = it.mobile,
                    type = it.type.type
                )
            }
        )).mapLeftAsSmsCodeError()
}
