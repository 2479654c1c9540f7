/*
 * Holds one shared zero-length array of nullable LazyLayoutItemAnimation entries.
 */
package app.lazylayout

object EmptyPlacementAnimations {
    @JvmField
    val EMPTY = arrayOfNulls< LazyLayoutItemAnimation?>(0)
}
