/*
 * A singleton zero-argument function whose every call returns 6.
 */
package app.demo.services

internal object ConstantSixFunction : () -> Any {
    override fun invoke() = 6
}
