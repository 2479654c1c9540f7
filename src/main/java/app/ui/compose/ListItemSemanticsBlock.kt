package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics applied to the list item description text
internal val ListItemSemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
    ListItemSemantics()
}
