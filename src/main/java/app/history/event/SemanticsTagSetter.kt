/*
 * Marks a node as a heading, and PanelTimeHeader applies it to its title text.
 */
package app.history.event

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

public val SemanticsTagSetter: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
