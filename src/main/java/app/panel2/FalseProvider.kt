/*
 * A no-argument function that always returns false, shared through one static instance.
 */
package app.panel2

class FalseProvider : () -> Boolean {

    override operator fun invoke(): Boolean = false

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = FalseProvider()
    }
}
