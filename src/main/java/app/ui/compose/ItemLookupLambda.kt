/*
 * Adapts a span function that needs the item into the index-only span callback of a lazy grid by
 * looking up the item in list.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemLookupLambda(
    private val owner: LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan,
    private val list: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return owner(scope, index, list[index])
    }
}
