/*
 * A string callback that ignores its value; the preview passes it as saveLocalItemToDb.
 */
package app.temperaturealert.ui

internal object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
