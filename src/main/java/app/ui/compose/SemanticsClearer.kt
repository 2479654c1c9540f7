/*
 * Semantics block that marks a node invisible to the user, so accessibility services skip it.
 * invisibleToUser is experimental API, which is why the opt-in is needed.
 */
package app.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

class SemanticsClearer : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class) override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.invisibleToUser()
    }
}
