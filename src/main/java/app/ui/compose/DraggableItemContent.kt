/*
 * Holds one list item, its index and its lazy item scope, so that content can later be called as a
 * column-scoped slot with the stored item scope as its receiver.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DraggableItemContent(
    private val content: @Composable LazyItemScope.(Any?, Int) -> Unit,
    private val itemScope: LazyItemScope,
    private val item: Any?,
    private val index: Int,
) {

    @Composable operator fun invoke(scope: ColumnScope) {
        content(itemScope, item, index)
    }
}
