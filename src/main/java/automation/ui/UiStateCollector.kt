package automation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.AutomationOperation
import app.automation.rules3.AutomationStatus
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRuleDetailsFragment

suspend fun UiStateCollector(fragment: AutomationRuleDetailsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.getViewModel()
            .uiStateFlow
            .collect { uiState ->

                val status = uiState.operationStatus

                // Any failed operation other than Close leaves the details screen. A failed Close
                // keeps the user here.
                if (
                    status is AutomationStatus.Failed &&
                    status.operation != AutomationOperation.Close
                ) {
                    NavHostFragment.findNavController(fragment)
                        .navigateUp()
                }
            }
    }
}
