/*
 * A singleton zero-argument function whose every call returns 4.
 */
package app.demo.services

internal object ConstantFourFunction : () -> Any {
    override fun invoke() = 4
}
