/*
 * Defines how a child is placed inside free space. Two-dimensional alignments take packed sizes as
 * Long and return a packed offset, and the nested interfaces place along one axis with plain Int
 * sizes. The companion holds the standard bias presets.
 */
package layout

import androidx.compose.ui.unit.LayoutDirection

fun interface Alignment {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    fun interface VerticalAlignment {
        fun align(size: Int, space: Int): Int
    }

    fun interface HorizontalAlignment {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * Biases run from -1 (start or top edge) through 0 (centre) to 1 (end or bottom edge); for
     * example topEnd is (1, -1).
     */
    companion object Alignments {
        val topStart = BiasAlignment(-1f, -1f)
        val topCenter = BiasAlignment(0f, -1f)
        val topEnd = BiasAlignment(1f, -1f)
        val centerStart = BiasAlignment(-1f, 0f)
        val center = BiasAlignment(0f, 0f)
        val centerEnd = BiasAlignment(1f, 0f)
        val bottomStart = BiasAlignment(-1f, 1f)
        val bottomCenter = BiasAlignment(0f, 1f)
        val bottomEnd = BiasAlignment(1f, 1f)
        /**
         * These six presets align along a single axis only, so they are for layouts that position
         * one dimension at a time.
         */
        val top = BiasAlignment.BiasVerticalAlignment(-1f)
        val centerVertically = BiasAlignment.BiasVerticalAlignment(0f)
        val bottom = BiasAlignment.BiasVerticalAlignment(1f)
        val start = BiasAlignment.BiasHorizontalAlignment(-1f)
        val centerHorizontally = BiasAlignment.BiasHorizontalAlignment(0f)
        val end = BiasAlignment.BiasHorizontalAlignment(1f)
    }
}
