/*
 * Builds a click handler that hides the sheet first, then reports false with the screen state only
 * when enableOnDismiss is true.
 */
package camera.rules

import androidx.compose.runtime.MutableState

internal fun dismissSheetAction(
    enableOnDismiss: Boolean,
    onDismiss: (Boolean, ActiveScreen) -> Unit,
    sheetState: ActiveScreen,
    sheetVisible: MutableState<Boolean>
): () -> Unit = {
    sheetVisible.value = false
    if (enableOnDismiss) onDismiss(false, sheetState)
}
