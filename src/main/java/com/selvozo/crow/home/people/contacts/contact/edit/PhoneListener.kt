/*
 * Forwards PhoneTypeEditor callbacks into the edit view-model. Row states and removed indexes are
 * posted as one-shot events, and each new phone list goes to phonePrefixFlow, whose collector
 * rebuilds the form.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import com.selvozo.crow.home.people.models.PhoneState
import com.selvozo.crow.home.people.models.PhoneTypeStates
import app.phonetype.PhoneTypeEditor

class PhoneListener(
    private val viewModel: EditContactViewModel,
) : PhoneTypeEditor.Callbacks {

    override fun onStatesChanged(states: PhoneTypeStates) {
        viewModel.phoneTypeStates.postValue(states)
    }

    override fun onPhoneRemoved(index: Int) {
        viewModel.phoneCount.postValue(index)
    }

    override fun onPhoneListChanged(phoneTypes: List<PhoneState>) {
        viewModel.phonePrefixFlow.value = phoneTypes
    }

}
