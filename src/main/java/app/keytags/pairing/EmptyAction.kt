/*
 * A shared do-nothing callback for required () -> Unit parameters, visible across the module.
 */
package app.keytags.pairing

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
