/*
 * Collects navigation events from the view model's channel while the fragment is at least STARTED,
 * cancelling below it and restarting later; the call suspends until the lifecycle is destroyed.
 */
package app.automation.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment
import kotlinx.coroutines.flow.receiveAsFlow

class ObserveNavigationEventsJob(private val fragment: AutomationRulesFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel
                .navigateBackChannel
                .receiveAsFlow()
                .collect(NavigationEventCollector(fragment))
        }
    }
}
