/*
 * Single-method interface, usable as a lambda, that receives one event per call.
 */
package app.lazylayout

fun interface PrefetchEventListener {
    fun onEvent(event: r0_2.a_2)
}
