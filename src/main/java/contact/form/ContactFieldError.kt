/*
 * Models each way a contact form field can fail validation and turns each failure into a string
 * resource id for display. Each subclass wraps the error reported for its field, and the three
 * phone subclasses share one mapping in ErrorMessageMapper. A change to that mapping therefore
 * changes the mobile, home and work messages together.
 */
package contact.form

import app.interview.model.InterviewString.ValidationResult
import app.security.PhoneNumberError
import com.selvozo.crow.R

sealed class ContactFieldError {

    /**
     * Each subclass works this out again on every read from its wrapped error. The when
     * expressions have no else branch, so a new error case will not compile until it is mapped.
     */
    abstract val messageResId: Int

    data class FirstName(val error: ValidationResult) : ContactFieldError() {

        override val messageResId: Int
            get() = when (error) {
                ValidationResult.Blank -> R.string.validation_error_first_name_blank
                // First and last name show the same message for non-Latin input; only the blank
                // case differs between them.
                ValidationResult.NonLatin -> R.string.invalid_name_entered

            }
    }

    data class LastName(val error: ValidationResult) : ContactFieldError() {

        override val messageResId: Int
            get() = when (error) {
                ValidationResult.Blank -> R.string.validation_error_last_name_blank
                ValidationResult.NonLatin -> R.string.invalid_name_entered
            }

    }

    data class Mobile(val error: PhoneNumberError) : ContactFieldError() {

        override val messageResId: Int
            get() = ErrorMessageMapper.toMessageResId(error)
    }

    data class Home(val error: PhoneNumberError) : ContactFieldError() {

        override val messageResId: Int
            get() = ErrorMessageMapper.toMessageResId(error)
    }

    data class Work(val error: PhoneNumberError) : ContactFieldError() {

        override val messageResId: Int
            get() = ErrorMessageMapper.toMessageResId(error)
    }

    /**
     * Carries no wrapped error because the only failure for the type field is that it is absent.
     */
    data object ContactTypeIsNull : ContactFieldError() {

        override val messageResId: Int
            get() = R.string.contact_error_type_null
    }

    object ErrorMessageMapper {

        fun toMessageResId(error: PhoneNumberError): Int = when (error) {
            // Blank numbers and invalid country codes both give the required message, while bad
            // formats and region mismatches share the format message.
            PhoneNumberError.NumberBlank,
            is PhoneNumberError.InvalidCountryCode -> R.string.phone_number_required
            is PhoneNumberError.InvalidFormat,
            is PhoneNumberError.InvalidForRegion -> R.string.number_incorrect_format
            PhoneNumberError.NumberUnknown -> R.string.phone_number_invalid_algorithm
        }
    }
}
