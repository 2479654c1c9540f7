package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

/**
 * Header items span two grid columns; content items span two columns when [isCompactSize], otherwise one.
 */
class ItemSpanLambda(
    private val isCompactSize: Boolean,
) : Lambda<GridItemSpan>(3), Function3<LazyGridItemSpanScope, Int, ScreenItem, GridItemSpan> {
    /**
     * In a two-column grid, headers always span the full width. On compact screens content items
     * do too; otherwise two content items sit side by side.
     */
    override fun invoke(
        span: LazyGridItemSpanScope,
        index: Int,
        item: ScreenItem,
    ): GridItemSpan =
        when (item) {
            is ScreenItem.Header -> GridItemSpan(2)
            is ScreenItem.Content<*> -> GridItemSpan(if (isCompactSize) 2 else 1)
        }
}
