/*
 * Marks read-only lists. SubList is a view over a range of its source without copying, and nested
 * sublists point straight back at that same source.
 */
package app.persistent

interface ImmutableList<out E> : List<E> {

    class SubList<E>(val source: Df.b_2<E>, val fromIndex: Int, toIndex: Int) : AbstractList<E>(), ImmutableList<E> {
        init {
            Gf.c_2.c(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            Gf.c_2.a(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            Gf.c_2.c(fromIndex, toIndex, size)
            val fromIndex2 = this.fromIndex
            // Offsets add up, so with fromIndex 2, subList(1, 3) yields a SubList over source
            // indices 3 to 5.
            return SubList(source, fromIndex + fromIndex2, toIndex + fromIndex2)
        }
    }
}
