package app.contacts.nav

import androidx.lifecycle.lifecycleScope
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment
import com.selvozo.crow.home.people.contacts.setReorderedContacts
import kotlinx.coroutines.launch

/**
 * The SMS code dialog's success of the contact list (its save button, and save in the leave
 * dialog): sends the contacts in the list's current order with the code, then takes that order as
 * the loaded one and has the people view model load the contacts again.
 */
class SaveContactOrderAction(
    private val adapter: ContactUsersListAdapter,
    private val fragment: ContactUsersListForJupiterFragment
) : (String) -> Unit {
    override fun invoke(smsCode: String) {
        val viewModel = fragment.viewModel
        viewModel.loading.value = true
        fragment.lifecycleScope.launch {
            setReorderedContacts(viewModel, adapter.items, smsCode)
            adapter.previousItems = adapter.items
            viewModel.hasChanges.value = false
            fragment.sharedViewModel.updateContacts()
        }
    }
}
