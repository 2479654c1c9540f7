/*
 * Removes the key tag of the user being edited.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import com.selvozo.trackingutils.KeytagEvent
import kotlinx.coroutines.launch

internal class TrackAndLoadLambda(fragment: JupiterPermanentUserFragment) : () -> Unit {
    val fragment: JupiterPermanentUserFragment
    override fun invoke() {
        val viewModel = fragment.viewModel
        val personId = viewModel.editState.user.personId
        // With no person id, nothing happens, not even tracking.
        if (personId != null) {
            // The remove event is tracked before the delete starts, whether the delete succeeds or
            // not.
            viewModel.trackingUtil.onTrackingUpdate(KeytagEvent.KeytagRemoveEvent)
            // Launched in viewModelScope, so the delete keeps running if the fragment goes away.
            viewModel.viewModelScope.launch {
                viewModel.deleteKeyTag(personId)
            }
        }
    }

    init {
        this.fragment = fragment
    }
}
