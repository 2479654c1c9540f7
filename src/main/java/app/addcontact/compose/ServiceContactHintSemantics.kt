/*
 * Semantics block that tags a node "serviceContactHint" so UI tests can find it.
 */
package app.addcontact.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.Unit

object ServiceContactHintSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "serviceContactHint"
    }
}
