package onboarding.contacts

import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment

/**
 * Sends the SMS code entered in the dialog to the view model to fetch the contacts.
 */
class SmsCodeSubmitAction(private val fragment: OnBoardingContactsFragment) :
    (String) -> Unit {
    /**
     * The code is passed on as entered; its format and length are not checked here.
     */
    override fun invoke(code: String) {
        fragment.contactsViewModel.actionHandler(ContactsEvent.GetContacts(code))
    }
}
