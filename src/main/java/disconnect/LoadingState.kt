/*
 * Holds the two states the disconnect loader renders: a single error, or the loading step
 * currently shown. Each overrides toString with a short label.
 */
package disconnect

import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep

sealed class LoadingState {
    data object ErrorState : LoadingState() {
        override fun toString(): String {
            return "Error"
        }
    }

    data class LoadingStepState(val loadingStep: LoadingStep) : LoadingState() {
        override fun toString(): String {
            return "Loading(loadingStep=$loadingStep)"
        }
    }
}
