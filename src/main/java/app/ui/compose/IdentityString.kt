/*
 * A String-to-String function object that returns its input unchanged.
 */
package app.ui.compose

object IdentityString : Function1<String, String> {
    override fun invoke(text: String): String {
        return text
    }
}
