/*
 * A semantics block that marks a node as a heading for accessibility services.
 */
package app.history.event

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

public val HistoryTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
