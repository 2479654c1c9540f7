/*
 * Handles cancelling an edit. It records an editing-cancel tracking event, launches
 * UpdatePermanentUsersCoroutine on the key-tag view model, then makes the trailing call with the
 * fragment.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import com.selvozo.trackingutils.PermanentUserEvent
import zenvelix.viewmodel.UpdatePermanentUsersCoroutine
import kotlinx.coroutines.launch

internal class OnTrackingAndNavigateAction(
    private val fragment: JupiterPermanentUserFragment
) : () -> Unit {
    override fun invoke() {
        fragment.trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserEditing.EditingCancel)

        val vm = fragment.keyTagViewModelHolder.value
        // launch returns at once and the coroutine runs in the view model's scope, so it may still
        // be running when the next statement executes.
        vm.viewModelScope.launch(block = UpdatePermanentUsersCoroutine(vm, null, null))

        O4.b_2.h(fragment).q()
    }
}
