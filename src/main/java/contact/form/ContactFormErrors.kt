/*
 * Holds at most one error per contact form field, with null meaning the field passed. It builds
 * that shape from the flat error list produced by ContactModel.toContactPerson. Factory.create
 * scans the list once per field type, so callers read errors by field rather than by position.
 */
package contact.form

import arrow.core.NonEmptyList

/**
 * Class holds the errors of the contact form fields.
 * @property[firstNameError] FirstName?
 * @property[lastNameError] LastName?
 * @property[mobileNumberError] Mobile?
 * @property[homeNumberError] Home?
 * @property[workNumberError] Work?
 * @property[typeError] ContactTypeIsNull?
 */
data class ContactFormErrors(
    val firstNameError: ContactFieldError.FirstName?,
    val lastNameError: ContactFieldError.LastName?,
    val mobileNumberError: ContactFieldError.Mobile?,
    val homeNumberError: ContactFieldError.Home?,
    val workNumberError: ContactFieldError.Work?,
    val typeError: ContactFieldError.ContactTypeIsNull?
) {

    companion object {
        /**
         * All-null instance for a form with nothing to report; Factory.create cannot produce it
         * because it only accepts a non-empty list.
         */
        val EMPTY = ContactFormErrors(null, null, null, null, null, null)
    }

    /**
     * Class used to create [ContactFormErrors] instances
     * from a [NonEmptyList<ContactFieldError>].
     */
    object Factory {

        /**
         * Creates errors instance.
         * @param errors NonEmptyList<ContactFieldError>
         * @return ContactFormErrors
         */
        fun create(errors: NonEmptyList<ContactFieldError>): ContactFormErrors {
            // Only the first error of each type is kept, so if the list holds two FirstName errors
            // the second is dropped. A type missing from the list gives null. The as? cast never
            // yields null for a match, since the predicate already checked the type.
            val firstNameError = errors.firstOrNull { it is ContactFieldError.FirstName }
                    as? ContactFieldError.FirstName

            val lastNameError = errors.firstOrNull { it is ContactFieldError.LastName }
                    as? ContactFieldError.LastName

            val mobileNumberError = errors.firstOrNull { it is ContactFieldError.Mobile }
                    as? ContactFieldError.Mobile

            val homeNumberError = errors.firstOrNull { it is ContactFieldError.Home }
                    as? ContactFieldError.Home

            val workNumberError = errors.firstOrNull { it is ContactFieldError.Work }
                    as? ContactFieldError.Work

            // ContactTypeIsNull is an object, so this is either that single instance or null.
            val typeError = errors.firstOrNull { it is ContactFieldError.ContactTypeIsNull }
                    as? ContactFieldError.ContactTypeIsNull

            // The arguments are positional, but each parameter has a distinct error type, so a
            // swapped pair fails to compile rather than mislabelling a field.
            return ContactFormErrors(
                firstNameError,
                lastNameError,
                mobileNumberError,
                homeNumberError,
                workNumberError,
                typeError
            )
        }
    }
}
