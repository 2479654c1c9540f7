/*
 * Turns a lock switch toggle into a lock or unlock request for the item's serial. It first resets
 * the view model's lock statuses, then launches the change in the view model's scope.
 */
package app.daldenix

import app.allefen.AlleFenViewModel
import app.allefen.LockCheckedChangedContinuation
import androidx.lifecycle.viewModelScope
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.models.LockingEvent
import kotlinx.coroutines.launch

internal class LockToggleHandler(private val viewModel: AlleFenViewModel) :
  (JupiterLockItemModel, Boolean) -> Unit {

  override operator fun invoke(
    model: JupiterLockItemModel,
    toggledState: Boolean
  ) {
    viewModel
      .run {
        resetLockStatuses()
        // Checked means Lock, and unchecked means Unlock.
        val event =
          if (toggledState) LockingEvent.Lock(model.serial) else LockingEvent.Unlock(model.serial)
        viewModelScope.launch(block = LockCheckedChangedContinuation(this, event, null))
      }
  }
}
