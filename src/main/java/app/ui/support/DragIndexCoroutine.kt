/*
 * Reports a move from fromIndex to the given item's index through onMove.
 */
package app.ui.support

import androidx.compose.foundation.lazy.LazyListItemInfo

suspend fun DragIndexCoroutine(state: DragDropState, fromIndex: Int, index: LazyListItemInfo) {
    state.onMove(fromIndex, index.index)
}
