/*
 * A semantics block that marks the node it is applied to as a heading for accessibility.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object SemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
