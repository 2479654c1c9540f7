package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/** Grid entry whose content always spans two columns. */
class GridContent(@JvmField val content: @Composable () -> Unit) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GridContent) {
            return false
        }
        val otherContent = other.content
        if (content != otherContent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The span is fixed at 2, so the hash is content.hashCode() * 31 + 2; for example, a
        // content hash of 10 gives 312. Equal content always gives equal hashes.
        val result = content.hashCode() * 31
        return 2.hashCode() + result
    }

    override fun toString(): String = "GridContent(content=$content, contentSpan=2)"
}

/** Span of a grid item: headers take two columns, entries one or two. */
class GridItemSpan(@JvmField val wideEntries: Boolean) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, indexArg: Any?, itemArg: Any?): Any? {
        receiver as LazyGridItemSpanScope
        (indexArg as Number).toInt()
        val item = itemArg as ScreenItem
        val isHeader = item is ScreenItem.Header
        val wide = 2
        val span: Int
        if (isHeader) {
            span = 2
        } else {
            // Any ScreenItem that is neither Header nor Content throws here, so a new subtype needs a
            // branch in this method.
            if (item !is ScreenItem.Content<*>) {
                throw NoWhenBranchMatchedException()
            }
            span = if (!wideEntries) 1 else wide
        }
        return androidx.compose.foundation.lazy.grid.GridItemSpan(span)
    }
}
