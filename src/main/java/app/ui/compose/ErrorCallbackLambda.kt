/*
 * Ignores the given Throwable, calls onAction first, then hands the stored message to
 * onTextChanged.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ErrorCallbackLambda(
    private val message: String,
    private val onAction: () -> Unit,
    private val onTextChanged: (String) -> Unit,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        onAction()
        onTextChanged(message)
    }
}
