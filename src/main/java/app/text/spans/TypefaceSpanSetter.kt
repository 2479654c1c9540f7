/*
 * Resolves a SpanStyle's font through the owner's font resolver and attaches the result to the
 * Spannable as a CustomTypefaceSpan. The owner's resolvedTypefaces list is updated as a side
 * effect.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import app.text.paint.ResolvedTypefaceNode
import app.text.style.CustomTypefaceSpan

/**
 * Used as a callback of (style, start, end), one call per styled range.
 */
internal class TypefaceSpanSetter(
    private val spannable: Spannable,
    private val holder: IndexSwapCallback,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val fontFamily = spanStyle.fontFamily
        // Missing weight, style or synthesis fall back to Normal, Normal and All before resolving.
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
        val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
        val intrinsics = holder.owner
        val result = intrinsics.fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
        // Results that are not immutable are chained onto the owner's resolved typefaces
        val typeface = if (result !is TypefaceResult.Immutable) {
            // The new node wraps the previous head, so each non-immutable result is prepended to
            // the owner's list and the older results stay reachable.
            val node = ResolvedTypefaceNode(result, intrinsics.resolvedTypefaces)
            intrinsics.resolvedTypefaces = node
            // The typeface comes from the node, not from the result directly.
            node.typeface as Typeface
        } else {
            result.value as Typeface
        }
        spannable.setSpan(
            CustomTypefaceSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
