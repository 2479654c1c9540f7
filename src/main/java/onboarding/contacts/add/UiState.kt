/*
 * Holds each add-contact form field as either its errors or its validated value.
 */
package onboarding.contacts.add

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import app.security.MobilePhoneNumber
import app.security.PhoneNumberError
import app.security.PhoneNumberState
import com.selvozo.models.people.ContactPerson
import validation.NameError

/**
 * With these defaults a new form fails on its name, surname and phone until those events have
 * arrived.
 */
data class UiState(
    val name: Either<NonEmptyList<NameError>, Name> =
        NameError.Empty.leftNel(),
    val surname: Either<NonEmptyList<NameError>, Name> =
        NameError.Empty.leftNel(),
    val prefix: Either<NonEmptyList<PhoneNumberState>, PhonePrefix> =
        PhoneNumberState.Valid.leftNel(),
    val phone: Either<NonEmptyList<PhoneNumberError>, MobilePhoneNumber> =
        PhoneNumberError.NumberBlank.leftNel(),
    val type: ContactPerson.Type = ContactPerson.Type.PERMANENT,
)
