/*
 * Pushes the form errors into the view model's contactTypeFlow, then applies them to the current
 * editor when one is held.
 */
package app.contact.add

import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel
import contact.form.ContactFormErrors
import kotlinx.coroutines.flow.update

class SetFormErrors(
    private val viewModel: ContactAddViewModel,
    private val formErrors: ContactFormErrors,
) {
    operator fun invoke() {
        viewModel.contactTypeFlow.update { formErrors }
        viewModel.editor.value?.applyErrors(formErrors)
    }
}
