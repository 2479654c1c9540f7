/*
 * Handles back-navigation events from the rule details view model while the fragment is STARTED.
 * It either leaves the screen, asks whether to keep unsaved changes, or reports a failed save. The
 * import alias names the event type by its role here. Both dialogs are built with the base
 * fragment's showAlertDialog, so their buttons carry ViewModelAction values.
 */
package automation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.LockStatusContinuation as DetailsNavigationEvent
import app.automation.rules3.ViewModelAction
import com.selvozo.crow.R
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRuleDetailsFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun NavigationEventsCollector(fragment: AutomationRuleDetailsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Events come from a channel, so each one is consumed by a single collection and is not
        // replayed after a restart.
        fragment.getViewModel().navigateBackChannel
            .receiveAsFlow()
            .collect { event ->

                when (event) {

                    DetailsNavigationEvent.NavigateBack -> {
                        NavHostFragment.findNavController(fragment)
                            .navigateUp()
                    }

                    DetailsNavigationEvent.DiscardChanges -> {
                        // This dialog has no message and no positive button. Save is the neutral
                        // button and carries Retry, while discard is the negative button with no
                        // action attached.
                        fragment.showAlertDialog(
                            titleRes = R.string.rules_v3_unsaved_changes_title,
                            neutralRes = R.string.rules_v3_unsaved_changes_save,
                            neutralAction = ViewModelAction.Retry,
                            negativeRes = R.string.rules_v3_unsaved_changes_discard
                        )
                    }

                    DetailsNavigationEvent.ShowSaveError -> {
                        // OK carries Close, and cancel passes no action, so only OK sends anything
                        // back.
                        fragment.showAlertDialog(
                            titleRes = R.string.generic_error_1053,
                            messageRes = R.string.generic_error_1054,
                            positiveRes = R.string.generic_OK,
                            positiveAction = ViewModelAction.Close,
                            negativeRes = R.string.generic_cancel
                        )
                    }
                }
            }
    }
}
