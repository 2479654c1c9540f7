/*
 * Builds a PhoneTypeEditor from a panel's phone prefix and wires its callbacks to the view model.
 * Each callback writes straight into one observable value of the view model: new states go to
 * phoneTypeEvents, a removed phone's index to counterEvents, and a changed phone list, wrapped as
 * PhoneTypesModel, to phoneTypesFlow.
 */
package app.contact.add

import app.phonetype.PhoneTypeEditor
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel
import com.selvozo.crow.home.people.models.PhoneState
import com.selvozo.crow.home.people.models.PhoneTypeStates
import com.selvozo.crow.home.people.models.PhoneTypesModel
import com.selvozo.models.Panel

class PhoneTypesLoader(private val viewModel: ContactAddViewModel) {
    fun load(panel: Panel): PhoneTypeEditor {
        return PhoneTypeEditor(panel.phonePrefix, PhoneTypesCallback(viewModel))
    }

    private class PhoneTypesCallback(
        private val viewModel: ContactAddViewModel,
    ) : PhoneTypeEditor.Callbacks {
        override fun onStatesChanged(states: PhoneTypeStates) {
            viewModel.phoneTypeEvents.value = states
        }
        override fun onPhoneRemoved(index: Int) {
            viewModel.counterEvents.value = index
        }
        override fun onPhoneListChanged(phoneTypes: List<PhoneState>) {
            viewModel.phoneTypesFlow.value = PhoneTypesModel(phoneTypes)
        }
    }
}
