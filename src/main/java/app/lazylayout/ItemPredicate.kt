/*
 * Single-method interface, usable as a lambda, that tests whether an item is accepted.
 */
package app.lazylayout

fun interface ItemPredicate {
    fun accept(item: a_2.a_3): Boolean
}
