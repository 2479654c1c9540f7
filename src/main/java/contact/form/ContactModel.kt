/*
 * Holds raw contact form input and validates it into a ContactPerson, reporting every invalid
 * field at once instead of stopping at the first. toContactPerson parses each field independently
 * and wraps each failure in the matching ContactFieldError. It then either builds the person from
 * all successes or gathers every failure into a NonEmptyList. ContactFormErrors.Factory regroups
 * that list by field. The secondary constructor copies the fields of a ContactUserItemModel.
 */
package contact.form

import app.interview.model.InterviewName
import app.phone.PhoneNumberHelper
import result.ApiResult
import arrow.core.NonEmptyList
import result.failure
import app.security.MobilePhoneNumber
import app.security.OptionalPhoneNumber
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.models.people.ContactPerson
import com.selvozo.models.people.ContactPerson.Type

/**
 * Data class representing a contact user input.
 * @property[firstName] String?
 * @property[lastName] String?
 * @property[mobileNumber] String?
 * @property[homeNumber] String?
 * @property[workNumber] String?
 * @property[type] Type?
 */
data class ContactModel(
    val firstName: String?,
    val lastName: String?,
    val mobileNumber: String?,
    val homeNumber: String?,
    val workNumber: String?,
    val type: Type?
) {

    companion object {
        /**
         * Names and mobile start as empty strings, but the optional numbers and type start as
         * null. Because type is null, validating EMPTY always reports ContactTypeIsNull.
         */
        val EMPTY = ContactModel("", "", "", null, null, null)
    }

    /**
     * Constructor method for [ContactModel].
     * @param contact ContactUserItemModel
     */
    constructor(contact: ContactUserItemModel) : this(
        contact.firstName,
        contact.lastName,
        contact.mobile,
        contact.home,
        contact.work,
        contact.type
    )

    /**
     * Converts contact model instance to a [ContactPerson] if
     * the contact details are valid.
     * @param phoneNumberHelper PhoneNumberHelper
     * @return ApiResult<ContactFormErrors, ContactPerson>
     */
    fun toContactPerson(phoneNumberHelper: PhoneNumberHelper): ApiResult<ContactFormErrors, ContactPerson> {

        // Each parse result is rewrapped so that a failure becomes a one-element NonEmptyList of
        // the field's own error class. This lets every failure be merged with addAll further down.
        val firstNameResult = when (val result = InterviewName.InterviewNameParser.parse(firstName)) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(
                NonEmptyList<ContactFieldError>(ContactFieldError.FirstName(result.error), listOf())
            )
        }

        val lastNameResult = when (val result = InterviewName.InterviewNameParser.parse(lastName)) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Failure -> ApiResult.Failure(
                NonEmptyList<ContactFieldError>(ContactFieldError.LastName(result.error), listOf())
            )
        }

        // Mobile is parsed with MobilePhoneNumber, while work and home use OptionalPhoneNumber;
        // all three go through the same phoneNumberHelper.
        val mobileNumberResult =
            when (val result = MobilePhoneNumber.parse(phoneNumberHelper, this.mobileNumber)) {
                is ApiResult.Success -> ApiResult.Success(result.value)
                is ApiResult.Failure -> ApiResult.Failure(
                    NonEmptyList<ContactFieldError>(ContactFieldError.Mobile(result.error), listOf())
                )
            }

        val workNumberResult =
            when (val result = OptionalPhoneNumber.parse(phoneNumberHelper, this.workNumber)) {
                is ApiResult.Success -> ApiResult.Success(result.value)
                is ApiResult.Failure -> ApiResult.Failure(
                    NonEmptyList<ContactFieldError>(ContactFieldError.Work(result.error), listOf())
                )
            }

        val homeNumberResult =
            when (val result = OptionalPhoneNumber.parse(phoneNumberHelper, this.homeNumber)) {
                is ApiResult.Success -> ApiResult.Success(result.value)
                is ApiResult.Failure -> ApiResult.Failure(
                    NonEmptyList<ContactFieldError>(ContactFieldError.Home(result.error), listOf())
                )
            }

        // A missing type is a validation failure, not an exception; any non-null Type passes
        // unchanged.
        val typeResult = if (type != null) {
            ApiResult.Success(type)
        } else {
            failure(ContactFieldError.ContactTypeIsNull)
        }

        // Smart casts from the && chain let the success branch read .value directly. A single
        // failure anywhere sends control to the else branch.
        val contactResult: ApiResult<NonEmptyList<ContactFieldError>, ContactPerson> =
            if (firstNameResult is ApiResult.Success
                && lastNameResult is ApiResult.Success
                && mobileNumberResult is ApiResult.Success
                && workNumberResult is ApiResult.Success
                && homeNumberResult is ApiResult.Success
                && typeResult is ApiResult.Success
            ) {
                // The doubled .value on the names reads the value inside each parser's success
                // value, and .number does the same for each phone result.
                ApiResult.Success(
                    ContactPerson(
                        firstName = firstNameResult.value.value,
                        lastName = lastNameResult.value.value,
                        home = homeNumberResult.value.number,
                        work = workNumberResult.value.number,
                        mobile = mobileNumberResult.value.number,
                        type = typeResult.value
                    )
                )

            } else {

                // Collects the errors of every field that failed validation.
                val errors = buildList<ContactFieldError> {

                    // Errors are appended in the order first name, last name, mobile, work, home,
                    // type, so the head of the list is the earliest failing field in that order.
                    if (firstNameResult is ApiResult.Failure) {
                        addAll(firstNameResult.error)
                    }
                    if (lastNameResult is ApiResult.Failure) {
                        addAll(lastNameResult.error)
                    }
                    if (mobileNumberResult is ApiResult.Failure) {
                        addAll(mobileNumberResult.error)
                    }
                    if (workNumberResult is ApiResult.Failure) {
                        addAll(workNumberResult.error)
                    }
                    if (homeNumberResult is ApiResult.Failure) {
                        addAll(homeNumberResult.error)
                    }
                    if (typeResult is ApiResult.Failure) {
                        addAll(typeResult.error)
                    }

                }

                // errors[0] cannot throw here: this branch runs only when at least one result is a
                // Failure, and each Failure adds a non-empty list.
                val firstError = errors[0]

                // NonEmptyList takes a head plus the rest. With three failures, the head is the
                // first and the remaining two follow.
                val remainingErrors = errors.drop(1)

                ApiResult.Failure(NonEmptyList(firstError, remainingErrors))
            }

        // The flat list is turned into per-field ContactFormErrors only at this last step, so
        // callers never see the list itself.
        return when (contactResult) {
            is ApiResult.Success -> ApiResult.Success(contactResult.value)
            is ApiResult.Failure -> ApiResult.Failure(ContactFormErrors.Factory.create(contactResult.error))
        }
    }
}
