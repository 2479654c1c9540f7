/*
 * Builds a click handler that shows the sheet, then passes the screen state to onOpen.
 */
package camera.rules

import androidx.compose.runtime.MutableState

internal fun openSheetAction(
    onOpen: (ActiveScreen) -> Unit,
    sheetState: ActiveScreen,
    sheetVisible: MutableState<Boolean>
): () -> Unit = {
    sheetVisible.value = true
    onOpen(sheetState)
}
