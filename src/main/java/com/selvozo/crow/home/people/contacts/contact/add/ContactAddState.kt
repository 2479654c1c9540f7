/*
 * Outcomes a save attempt in ContactAddViewModel sends on its effects flow: a per-type contact
 * limit was hit, the request failed, no contacts were loaded, or the contact was saved.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import com.selvozo.crow.home.people.contacts.contact.ContactTypeError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.people.ContactPerson

sealed class ContactAddState {
    data class LimitReachedForTheUserType(val contactType: ContactTypeError, val max: Int) : ContactAddState()
    data class Error(val error: SmsCodeError) : ContactAddState()
    data object NoExistingContacts : ContactAddState()
    data class Saved(val contact: ContactPerson) : ContactAddState()
}
