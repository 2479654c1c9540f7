/*
 * Semantics block that tags an element with the test tag "header" so UI tests can locate it;
 * shared through a single INSTANCE.
 */
package app.addcontact.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class HeaderSemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "header"
    }

    companion object {
        val INSTANCE: HeaderSemanticsBlock = HeaderSemanticsBlock()
    }
}
