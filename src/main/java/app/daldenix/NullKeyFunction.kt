/*
 * Returns null for any input, whatever value it gets.
 */
package app.daldenix

object NullKeyFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
