package com.selvozo.crow.onboarding.contacts.add

import com.selvozo.models.people.ContactPerson

/** What the user does in the add contact dialog of the onboarding. */
sealed class OnBoardingAddContactEvent {
    data class NameEntered(val text: String?) : OnBoardingAddContactEvent()

    data class SurnameEntered(val text: String?) : OnBoardingAddContactEvent()

    /** The phone number as its two fields give it: the country prefix and the number. */
    data class PhoneEntered(val prefix: String?, val number: String?) : OnBoardingAddContactEvent()

    data class ContactTypeSelected(val type: ContactPerson.Type) : OnBoardingAddContactEvent()

    /** The SMS code that confirms saving the contact. */
    data class SmsCodeEntered(val code: String) : OnBoardingAddContactEvent()
}
