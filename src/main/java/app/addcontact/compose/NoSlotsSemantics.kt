/*
 * Semantics block that tags a node "noSlots" so UI tests can find it.
 */
package app.addcontact.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.Unit

object NoSlotsSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "noSlots"
    }
}
