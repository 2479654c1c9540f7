package app.settings.ui

import androidx.lifecycle.viewModelScope
import com.selvozo.models.Contact
import com.selvozo.models.ContactPersons
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Saves [contacts] as the panel's contact persons, in the order given (the contacts screen's lists
 * as the user dragged them), then loads them again so the screen shows what the panel holds.
 */
fun SettingsViewModel.save(contacts: List<Contact>) {
    contactPersonsResult.value = ApiResult.Success(ContactPersons().also { it.contacts = contacts })
    viewModelScope.launch {
        setContactPersonsContinuation()
        loadContactPersons()
    }
}
