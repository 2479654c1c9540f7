/*
 * Reacts to an arming result by launching a continuation in the scope of the fragment's
 * propertyViewModel. Cancelled and Success launch the same LockStateChangeContinuation. Failure
 * launches LockStateFailedContinuation with the locking event of the Displaying state.
 */
package app.daldenix

import androidx.lifecycle.viewModelScope
import app.zalvivio.ArmingResult
import app.allefen.LockStateChangeContinuation
import app.allefen.LockStateFailedContinuation
import app.allefen.UiState
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import kotlinx.coroutines.launch

internal class ZalviVioResultHandler(
  private val fragment: DaldeNixFragment,
  private val state: UiState.Displaying
) : (ArmingResult) -> Unit {

  override operator fun invoke(zalviVioResult: ArmingResult) {
    when (zalviVioResult) {
      ArmingResult.Cancelled -> {
        val viewModel = fragment.propertyViewModel
        viewModel.viewModelScope.launch(block = LockStateChangeContinuation(viewModel, null))
      }
      ArmingResult.Failure -> {
        val viewModel = fragment.propertyViewModel
        // state is the snapshot given when this handler was built, not the current UI state.
        val lockingEvent = state.lockingEvent
        viewModel.viewModelScope.launch(block = LockStateFailedContinuation(viewModel, lockingEvent, null))
      }
      is ArmingResult.Success -> {
        val viewModel = fragment.propertyViewModel
        viewModel.viewModelScope.launch(block = LockStateChangeContinuation(viewModel, null))
      }
    }
  }
}
