/*
 * Wraps GenericListItemLayout in the JupiterContext slot and forwards every argument unchanged
 * except the modifier, to which it appends a fixed test tag. Subtitle and label default to empty
 * strings, and a null onClick, leadingContent or trailingContent is passed on as null, leaving it
 * to the layout to decide how those cases are drawn.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import app.theme2.ContentSlot as JupiterContext

/** Generic list item, tagged "ListItem.Generic" for UI tests. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun GenericListItem(
    headline: String, subtitle: String = "", label: String = "",
    onClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true, selected: Boolean = false,
    colorFilter: q0.i0_2? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    titleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    subtitleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // JupiterContext is an import alias for app.theme2.ContentSlot, not the internal ContentSlot
    // of this package.
    JupiterContext {
        // The tag is appended after the caller's modifier, and testTagsAsResourceId exposes it as
        // a resource id so UI test tools outside Compose can find the item; mergeDescendants =
        // false keeps the children's semantics separate.
        GenericListItemLayout(
            headline = headline, subtitle = subtitle, label = label,
            onClick = onClick,
            leadingContent = leadingContent, trailingContent = trailingContent,
            modifier = modifier
                .testTag("ListItem.Generic")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            enabled = enabled, selected = selected,
            colorFilter = colorFilter,
            containerColor = containerColor,
            titleStyle = titleStyle, subtitleStyle = subtitleStyle,
        )
    }
}
