/*
 * A no-argument callback that does nothing, passed by the sound menu as the dialog's first action.
 */
package app.locks.config

internal object ReturnUnitAction : () -> Unit {

    override fun invoke() = Unit

}
