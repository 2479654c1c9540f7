package onboarding.contacts.add

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import com.selvozo.models.people.ContactPerson

/**
 * Name, surname and phone start invalid, so submitting an untouched form reports InvalidForm.
 */
data class UiState(
    val name: Either<NonEmptyList<NameError>, Name> =
        NameError.NameBlank.leftNel(),
    val surname: Either<NonEmptyList<NameError>, Name> =
        NameError.NameBlank.leftNel(),
    val prefix: Either<NonEmptyList<PhoneNumberState>, PhonePrefix> =
        PhoneNumberState.Valid.leftNel(),
    val phone: Either<NonEmptyList<PhoneNumberError>, MobilePhoneNumber> =
        PhoneNumberError.NumberBlank.leftNel(),
    val type: ContactPerson.Type = ContactPerson.Type.PERMANENT,
)
