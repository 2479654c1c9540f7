/*
 * Writes the prefix into the editor's phone entry at the given index; skipped while no editor is
 * held.
 */
package app.contact.add

import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel

class EditPrefixAction(
    private val viewModel: ContactAddViewModel,
    private val index: Int,
    private val prefix: String,
) {
    operator fun invoke() {
        viewModel.editor.value?.updatePhoneNumberAt(index, prefix)
    }
}
