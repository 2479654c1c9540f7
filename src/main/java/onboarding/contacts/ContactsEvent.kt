/*
 * Closed set of contacts events; GetContacts carries the entered SMS code.
 */
package onboarding.contacts

sealed class ContactsEvent {
    data class GetContacts(val smsCode: String) : ContactsEvent()
}
