/*
 * Sets a fixed test tag and the given label as content description on the receiving semantics
 * node.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

class SwitchSemanticsLambda(
    private val label: String,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "ListItem.Toggle.Switch"
        receiver.contentDescription = label
    }
}
