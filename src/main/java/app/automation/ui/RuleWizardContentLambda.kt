/*
 * Draws NameTextField for the held OnCloseAction, using the caller's composer.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import app.automation.dialog.OnCloseAction

class RuleWizardContentLambda(
    private val state: OnCloseAction,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of flags is set before A0.e_2.o gets it, so 4 becomes 5.
        NameTextField(
            action = state,
            composer = p1,
            flags = A0.e_2.o(flags or 1)
        )
    }
}
