/*
 * Action that ignores its scope and calls b with 1 on the held target each time it runs.
 */
package app.cameras.refresh

import androidx.compose.material3.A4_2
import app.ui.input.ActionScope

internal class SmsDialogLambda internal constructor(private val target: A4_2) : (ActionScope) -> Unit {
    override fun invoke(scope: ActionScope) {
        target.b(1)
    }
}
