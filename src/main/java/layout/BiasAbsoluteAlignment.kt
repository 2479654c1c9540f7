/*
 * Places content with a horizontal bias that is never mirrored for right-to-left layouts and a
 * vertical position fixed to the top. The two-dimensional align unpacks width and height from the
 * Long sizes, computes the leftover space and scales half of it by (1 + bias). The nested one-axis
 * class also ignores layout direction. Equality and hashing compare both biases.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import offset.IntOffsets
import rounding.BiasRounding
import size.IntSizes

class BiasAbsoluteAlignment(
    val horizontalBias: Float,
) : Alignment {
    /**
     * Fixed at -1, so y is always (free height / 2) * 0 = 0 and content sits at the top.
     */
    private val verticalBias = -1f

    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // The upper 32 bits hold the width, the lower 32 bits the height.
        val remaining = IntSizes.pack(
            (space shr 32).toInt() - (size shr 32).toInt(),
            (space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt(),
        )
        // Despite the names, these hold the whole free width and height (space minus size), and
        // they are halved only below.
        val centerX = (remaining shr 32).toInt().toFloat()
        val centerY = (remaining and 0xffffffffL).toInt().toFloat()

        // layoutDirection is not consulted, so a bias of 1 means the right edge in both
        // directions.
        val resolvedHorizontalBias = horizontalBias

        // Example: space width 100 and size width 40 leave 60 free; bias -1 gives x = 0, bias 0
        // gives 30 and bias 1 gives 60.
        val x = (centerX / 2f) * (1 + resolvedHorizontalBias)
        val y = (centerY / 2f) * (1 + verticalBias)

        // Values are rounded to the nearest whole pixel before being packed back into one Long.
        return IntOffsets.pack(x.roundToInt(), y.roundToInt())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BiasAbsoluteAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        // Combines both biases in the same way as equals, so equal instances get equal hash codes.
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAbsoluteAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class AbsoluteHorizontalAlignment(
        val bias: Float,
    ) : Alignment.HorizontalAlignment {

        /**
         * The bias is used as given, whatever the layout direction, and half the free space is
         * handed to BiasRounding.roundOffset.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            return BiasRounding.roundOffset(1, bias, (space - size) / 2f)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AbsoluteHorizontalAlignment) return false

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
}
