/*
 * Semantics block that exposes Compose test tags as Android resource ids for UI Automator.
 */
package app.magnets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(semantics: SemanticsPropertyReceiver) {
            semantics.testTagsAsResourceId = true
        }
    }
