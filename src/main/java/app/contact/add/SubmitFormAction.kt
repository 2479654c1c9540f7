/*
 * Saves the person with the given pin under the panel that panelSource emits first. A null panel
 * skips the save without any signal.
 */
package app.contact.add

import kotlinx.coroutines.flow.first
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel
import com.selvozo.models.people.ContactPerson

class SubmitFormAction(
    private val viewModel: ContactAddViewModel,
    private val pin: String,
    private val person: ContactPerson,
) {
    suspend operator fun invoke() {
        // first() suspends until panelSource emits a value.
        val panel = viewModel.panelSource.first()
        if (panel != null) {
            viewModel.saveContact(panel.panelId, pin, person)
        }
    }
}
