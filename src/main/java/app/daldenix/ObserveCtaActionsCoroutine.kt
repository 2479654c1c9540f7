package app.daldenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.models.product.ProductType
import app.navigation2.ScreenDestination
import app.concurrent.ExecutorPool
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Suspends until the fragment's lifecycle is destroyed. Events are collected only while it is
 * RESUMED, and collection restarts on each resume. receiveAsFlow hands each event to one collector
 * only.
 */
public suspend fun observeCtaActions(fragment: DaldeNixFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.automationViewModel.eventChannel
            .receiveAsFlow()
            .filterIsInstance<ScreenDestination>()
            .collect { cta ->
                // Throws if the processor has not been injected yet
                fragment.destinationProvider
                // Automations navigation and the demo's exit are acted on here. Values that are not a
                // ScreenDestination were already dropped by filterIsInstance.
                when (cta) {
                    is ScreenDestination.NavigateToAutomations -> fragment.openProductType(ProductType.Automations)
                    // The demo session ends and the app starts anew from its launcher.
                    is ScreenDestination.ExitDemo -> {
                        fragment.demoPreferences.setLoggedIn(false)
                        ExecutorPool.reset(fragment.requireContext())
                    }
                }
            }
    }
}
