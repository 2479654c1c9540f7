package app.addcontact.compose

import M0.y_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Stateless, so the single INSTANCE serves every header.
 */
class HeaderSemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        y_2.g(receiver, "header")
    }

    companion object {
        val INSTANCE: HeaderSemanticsBlock = HeaderSemanticsBlock()
    }
}
