/*
 * Watches the details screen's UI state while the fragment is STARTED and navigates up whenever
 * the operation status is an error.
 */
package automation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.AutomationStatus
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRuleDetailsFragment

suspend fun UiStateCollector(fragment: AutomationRuleDetailsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Every emission is checked, so each state carrying an Error status triggers its own
        // navigateUp call.
        fragment.getViewModel()
            .uiStateFlow
            .collect { uiState ->

                val status = uiState.operationStatus

                // A failed operation leaves the details screen; the list shows its error.
                if (status is AutomationStatus.Error) {
                    NavHostFragment.findNavController(fragment)
                        .navigateUp()
                }
            }
    }
}
