/*
 * Fills a lazy grid with one full-line item showing emptyContent, then one item per ScreenItem.
 * Span and content type are looked up by index, and LazyItemsContent composes each cell from the
 * header and item content.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import app.ui.common.IndexedContentType
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

class LazyGridBuilder(
    val items: ImmutableList<ScreenItem>,
    val emptyContent: @Composable () -> Unit,
    val fullSpan: Boolean,
    val headerContent: f0.a_2,
    val itemContent: f0.a_2,
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGrid: LazyGridScope) {
        // Leading item spanning the whole line
        val leadingItem = LeadingItemContent(emptyContent)
        val leadingContent = f0.a_2(1384785887, leadingItem, true)
        lazyGrid.item(span = FullLineSpan.INSTANCE, content = leadingContent)

        val span = ItemSpan(fullSpan)
        val list: List<ScreenItem> = items
        val size = list.size
        val spanLookup = ItemSpanLookup(span, list)
        val contentType = IndexedContentType(list, 1)
        val itemsContent = LazyItemsContent(list, headerContent, itemContent)
        // No key function is passed, so the grid identifies items by position. headerContent and
        // itemContent arrive in LazyItemsContent's contentB and contentA slots.
        lazyGrid.items(
            size,
            null,
            spanLookup,
            contentType,
            f0.a_2(1229287273, itemsContent, true),
        )
    }
}
