/*
 * A do-nothing callback object that is visible only within this file.
 */
package app.keytags.pairing

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
