/*
 * Turns one-shot navigation events from the rules list's view model into actions: opening the rule
 * editor for create or edit, leaving the screen, or showing the tips dialog. Collection runs only
 * while the fragment is at least STARTED and restarts each time it returns to that state. The
 * function suspends until the lifecycle is destroyed.
 */
package automation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.FetchPanelContinuation
import app.ui3.FragmentUtils.navigateDelayed
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRulesFragment
import com.selvozo.trackingutils.AutomationEvent
import automation.tips.AutomationTipsDialogFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun AutomationRulesNavigationCollector(fragment: AutomationRulesFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // receiveAsFlow takes each event out of the channel as it is received, so an event is
        // handled once even when collection restarts.
        fragment.getViewModel()
            .navigationChannel
            .receiveAsFlow()
            .collect { event ->

                when (event) {

                    FetchPanelContinuation.Create -> {
                        // Create passes false to its directions, while Edit below passes true; the
                        // two branches differ only in this flag and direction type.
                        fragment.navigateDelayed(
                            AddAutomationRuleDirections(false)
                        )
                    }

                    FetchPanelContinuation.Edit -> {
                        fragment.navigateDelayed(
                            EditAutomationRuleDirections(true)
                        )
                    }

                    // Home pops this screen with navigateUp instead of navigating to a new
                    // destination.
                    FetchPanelContinuation.Home -> {
                        NavHostFragment
                            .findNavController(fragment)
                            .navigateUp()
                    }

                    FetchPanelContinuation.Done -> {
                        // Tracking is recorded before the tips dialog is shown, and the dialog
                        // goes to the parent fragment manager under a fixed tag.
                        fragment.trackingUtil.onTrackingUpdate(AutomationEvent.TipsOpen)
                        AutomationTipsDialogFragment().show(
                            fragment.parentFragmentManager,
                            "AutomationTipsDialogFragment"
                        )
                    }
                }
            }
    }
}
