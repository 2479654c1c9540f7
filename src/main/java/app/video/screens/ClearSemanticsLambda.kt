/*
 * Semantics block that gives the node it is applied to the button role and sets nothing else.
 */
package app.video.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.role = Role.Button
    }
}
