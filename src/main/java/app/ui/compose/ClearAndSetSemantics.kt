package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Semantics block applied through Modifier.semantics.
object ClearAndSetSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes the test tags below as resource ids.
        receiver.testTagsAsResourceId = true
    }
}
