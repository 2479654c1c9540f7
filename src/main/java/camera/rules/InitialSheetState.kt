/*
 * Supplies a fresh sheet-visibility state that starts hidden on each call.
 */
package camera.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val initialSheetState: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
