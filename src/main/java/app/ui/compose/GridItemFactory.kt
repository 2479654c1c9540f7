package app.ui.compose

import kotlin.jvm.functions.Function2

// Span of a grid row, resolved from its index and the item at that index.
class GridItemFactory(
    val spanProvider: ItemContentTypeProvider,
    val items: List<*>
) : Function2<H.w_2, Int, H.d_2> {
    override fun invoke(p1: H.w_2, p2: Int): H.d_2 {
        // p2 must be a valid index into items, or this throws.
        val item = items[p2]
        // The provider's result must be an H.d_2, or the cast throws.
        return spanProvider.invoke(p1, p2, item) as H.d_2
    }
}
