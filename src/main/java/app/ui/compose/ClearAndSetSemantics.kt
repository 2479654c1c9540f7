package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block applied through Modifier.semantics.
object ClearAndSetSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The receiver is passed on unchanged. This object sets no properties itself.
        M0.z_2.a(receiver)
    }
}
