/*
 * A no-argument function that always returns false, with one shared INSTANCE for reuse.
 */
package home.viewmodel

class FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        val INSTANCE = FalseProvider()
    }
}
