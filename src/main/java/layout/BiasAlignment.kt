/*
 * Places content inside free space using a horizontal and a vertical bias from -1 to 1. The
 * horizontal bias is negated for right-to-left layouts, so -1 always means the start side. The
 * two-dimensional align works on packed Long sizes and returns a packed, rounded offset. The
 * nested classes apply the same rule on one axis through BiasRounding.roundOffset. Equality and
 * hashing compare the biases.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import offset.IntOffsets
import rounding.BiasRounding

class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // The upper 32 bits hold the width, the lower 32 bits the height.
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()).toFloat() / 2f
        val centerY = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()).toFloat() / 2f

        // Mirroring the bias in right-to-left layouts keeps start and end meaning the leading and
        // trailing sides, not fixed left and right.
        val resolvedHorizontalBias =
            if (layoutDirection == LayoutDirection.Ltr) horizontalBias else horizontalBias * -1

        // Example: space 200x100, size 50x20 gives centres 75 and 40; with biases (1, 1) in
        // left-to-right the offset is (150, 80), and in right-to-left the horizontal bias becomes
        // -1, giving x = 0.
        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)

        return IntOffsets.pack(x.roundToInt(), y.roundToInt())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BiasAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        // Uses the same two fields as equals, so equal alignments hash alike.
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class BiasHorizontalAlignment(
        val bias: Float
    ) : Alignment.HorizontalAlignment {

        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            // Same mirroring as the two-dimensional align: in right-to-left a bias of -1 becomes
            // 1, placing the content on the right.
            val resolvedBias =
                if (layoutDirection == LayoutDirection.Ltr) bias else bias * -1
            return BiasRounding.roundOffset(1, resolvedBias, (space - size) / 2f)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is BiasHorizontalAlignment) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    class BiasVerticalAlignment(val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            // Vertical placement has no layout direction, so the bias is used unchanged with half
            // the free height.
            return BiasRounding.roundOffset(1, bias, (space - size) / 2f)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is BiasVerticalAlignment) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
