/*
 * Holds one paragraph layer's text spans and layout values. syncLayers copies these onto a
 * LayerDescriptor. All properties are read-only vals, so an instance never changes after
 * construction. equals and hashCode both cover all fourteen properties, so two items built from
 * the same values compare equal and hash alike.
 */
package app.ui.painter

import androidx.compose.ui.graphics.Brush

/* ========================== Paragraph Item ========================== */

internal class ParagraphItem(
    val name: String,
    val spans: List<*>,
    val maxLines: Int,
    val width: Brush?,
    val color: Float,
    val size: Brush?,
    val weight: Float,
    val letterSpacing: Float,
    val lineHeight: Int,
    val align: Int,
    val ascent: Float,
    val descent: Float,
    val leading: Float,
    val spacing: Float,
) : RenderItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so an instance of any subclass is never equal to
        // a plain ParagraphItem.
        if (other == null || ParagraphItem::class.java != other::class.java) return false
        other as ParagraphItem
        if (name != other.name) return false
        if (width != other.width) return false
        if (color != other.color) return false
        if (size != other.size) return false
        if (weight != other.weight) return false
        if (letterSpacing != other.letterSpacing) return false
        if (lineHeight != other.lineHeight) return false
        if (align != other.align) return false
        if (ascent != other.ascent) return false
        if (descent != other.descent) return false
        if (leading != other.leading) return false
        if (spacing != other.spacing) return false
        if (maxLines != other.maxLines) return false
        // spans is compared with List equality, which checks the elements pairwise in order.
        if (spans != other.spans) return false
        return true
    }

    /**
     * Each property is folded in with the usual multiplier of 31. A null brush contributes 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + spans.hashCode()
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + weight.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        // Int properties are added directly, without calling hashCode.
        result = 31 * result + lineHeight
        result = 31 * result + align
        result = 31 * result + ascent.hashCode()
        result = 31 * result + descent.hashCode()
        result = 31 * result + leading.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + maxLines
        return result
    }
}
