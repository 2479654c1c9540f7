/*
 * Lists the outcomes the edit dialog reacts to: an SMS-code error, a finished update or delete, or
 * a contact-type limit together with its maximum.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import com.selvozo.crow.home.people.contacts.contact.ContactTypeError
import com.selvozo.models.error.SmsCodeError

sealed class EditContactState {
    data class Error(val error: SmsCodeError) : EditContactState()
    data object Updated : EditContactState()
    data object Deleted : EditContactState()
    data class LimitReachedForTheUserType(val contactType: ContactTypeError, val max: Int) : EditContactState()
}
