package app.contact.add

import flowawait.awaitFirst
import panelflow.PanelFlowFactory
import com.selvozo.crow.home.people.contacts.contact.add.AddContactViewModel
import com.selvozo.models.people.ContactPerson

class SubmitFormAction(
    private val viewModel: AddContactViewModel,
    private val pin: String,
    private val person: ContactPerson,
) {
    suspend operator fun invoke() {
        // Suspends until the panel flow's first emission.
        val panel = PanelFlowFactory.create(viewModel.contactsSource.panelSource.flow).awaitFirst()
        // A null panel skips submission silently, and no error is reported.
        if (panel != null) {
            viewModel.submitContact(panel.panelId, pin, person)
        }
    }
}
