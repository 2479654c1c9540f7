/*
 * Collects the hub's notification flag only while the fragment is at least STARTED. Below that
 * state, flowWithLifecycle stops the collection and restarts it later.
 */
package app.locks.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.selvozo.crow.home.products.locks.LocksFragment
import kotlinx.coroutines.flow.update

private suspend fun observeNotificationEvents(fragment: LocksFragment) {
    fragment.hubViewModel.notificationReceived
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        .collect { received ->
            if (received) {
                // Only a true value refreshes the lock statuses; a false value just resets the
                // flag.
                fragment.viewModel.refreshLockStatuses()
            }
            // Consume the event so it is handled only once
            fragment.hubViewModel.notificationReceived.update { false }
        }
}
