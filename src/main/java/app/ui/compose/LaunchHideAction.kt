/*
 * Click handler that hides a bottom sheet and then reports the dismissal.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LaunchHideAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class) override fun invoke() {
        // invokeOnCompletion fires whether hide finishes or its coroutine is cancelled, so
        // onDismiss still runs if the animation is interrupted.
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
}
