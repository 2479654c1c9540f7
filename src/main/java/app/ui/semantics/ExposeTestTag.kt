package app.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes the test tags of this node and its children as resource ids, so that tools outside
 * Compose (UI Automator) find them too.
 */
fun Modifier.exposeTestTag(): Modifier = semantics { testTagsAsResourceId = true }
