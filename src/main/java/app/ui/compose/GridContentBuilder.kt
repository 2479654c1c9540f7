/*
 * Fills a grid scope. Each header becomes its own entry, with its span from N.SpanLambda. All
 * contents are then added in one batch whose span, content type and body are looked up by index.
 * Headers come first, in list order.
 */
package app.ui.compose

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.collections.immutable.ImmutableList
import lambdas.ContentTypeLambda

class GridContentBuilder(
    val headers: ImmutableList<GridContent>,
    val contents: ImmutableList<ItemModel>,
    val showDividers: Boolean,
    val headerSlot: f0.a_2,
    val contentSlot: f0.a_2
) : Function1<H.M_2, Unit> {
    override fun invoke(m: H.M_2) {
        for (header in headers) {
            val span = N.SpanLambda(header, 2)
            val content = GridContentLambda(header, 0)
            H.M_2.d(m, null, span, f0.a_2(917165742, content, true), 5)
        }
        val spanProvider = ItemContentTypeProvider(showDividers)
        val items = contents
        val size = items.size
        val itemFactory = GridItemFactory(spanProvider, items)
        val contentType = ContentTypeLambda(items, 1)
        val itemContent = GridItemContent(items, headerSlot, contentSlot)
        // The batch count is contents.size. GridItemFactory and GridItemContent both index into
        // that same list, so every index passed back must stay below that size.
        m.e(size, null, itemFactory, contentType, f0.a_2(1229287273, itemContent, true))
    }
}
