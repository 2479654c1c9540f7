/*
 * Maps a pager index to an item for three source shapes: empty, one fixed item, and a list
 * repeated five times. Callers read getCount for the number of pages and getOffset for the
 * starting index, then ask getItem for each index. The repeating source subtracts its offset and
 * wraps the result by the list size, so paging left or right from the start cycles through the
 * items. The empty source answers null everywhere and reports zero pages.
 */
package app.liveapp.screen

sealed class PageSource<T> {
    abstract fun getItem(index: Int): T?

    abstract fun getPageIndex(index: Int): Int?

    abstract fun getCount(): Int

    /**
     * The start index for a pager; the empty source reports null because it has no page to start
     * on.
     */
    abstract fun getOffset(): Int?

    class EmptyPageSource<T> : PageSource<T>() {
        // Every query on the empty source returns null or 0, whatever the index.
        override fun getItem(index: Int): T? = null

        override fun getPageIndex(index: Int): Int? = null

        override fun getCount(): Int = 0

        override fun getOffset(): Int? = null
    }

    internal class MultiPageSource<T>(private val items: List<T>) : PageSource<T>() {
        /**
         * Construction needs a non-empty list, since the offset below takes a remainder by
         * items.size; 3 items give count 15 and offset 7 - 7 % 3 = 6.
         */
        private val count: Int = items.size * 5

        // Starts near the middle of the repeated range, aligned to the first item
        private val offset: Int = (count / 2)
            .let { it - it % items.size }

        /**
         * With 3 items and offset 6, index 6 maps to items[0], index 5 maps to -1, which wraps to
         * items[2], and index 14 maps to items[2].
         */
        override fun getItem(index: Int): T {
            val pageIndex = getPageIndex(index - this.offset)
            return this.items[pageIndex]
        }

        /**
         * mod rather than % keeps the result in 0 until size for negative indexes: -1.mod(3) is 2,
         * while -1 % 3 is -1.
         */
        override fun getPageIndex(index: Int): Int = index.mod(this.items.size)

        override fun getCount(): Int = this.count

        override fun getOffset(): Int = this.offset

        /**
         * Only items is compared, since count and offset are derived from it; two sources with
         * equal lists are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is MultiPageSource<*>) return false

            if (this.items != other.items) return false
            return true
        }

        override fun hashCode(): Int = this.items.hashCode()

        override fun toString(): String = "MultiPage(items=$items)"
    }

    internal class SinglePageSource<T>(private val item: T) : PageSource<T>() {
        private val count: Int = 1

        /**
         * Every index yields the same item, and getPageIndex reports page 0 for any index.
         */
        override fun getItem(index: Int): T? = this.item

        override fun getPageIndex(index: Int): Int = 0

        override fun getCount(): Int = this.count

        override fun getOffset(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SinglePageSource<*>) return false

            if (this.item != other.item) return false
            return true
        }

        /**
         * A null item hashes to 0, matching equals, which treats two null items as equal.
         */
        override fun hashCode(): Int = this.item?.hashCode() ?: 0

        override fun toString(): String = "SinglePage(item=$item)"
    }
}
