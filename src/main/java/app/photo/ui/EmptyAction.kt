/*
 * A single shared action whose invoke does nothing.
 */
package app.photo.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
