package app.addcontact.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A singleton that passes the receiver and "headerTitle" to M0.y_2.g.
 */
object HeaderTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        M0.y_2.g(receiver, "headerTitle")
    }
}
