/*
 * The bar is a full-width row: a back IconButton, then a one-line title that takes the remaining
 * width. Its test tags let UI tests find the bar and its button.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/** A screen's top bar: the back arrow, which calls [onBack], and the screen's [title]. */
@Composable
fun JupiterTopBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The height never drops below a list item's minimum height. Content is centred vertically.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = JupiterDimens.listItemMinHeight).testTag("TopBar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A click calls onBack directly, with no handling of its own.
        IconButton(onClick = onBack, modifier = Modifier.testTag("TopBar.Back")) {
            // contentDescription is null, so the icon carries no spoken label. Its tint follows
            // the theme's primary foreground.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.foreground.primary)
        }
        // weight(1f) gives the title the width the button leaves. A long title stays on one line
        // and ends in an ellipsis before the end padding.
        Text(
            text = title,
            modifier = Modifier.padding(end = JupiterDimens.medium).weight(1f),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.foreground.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
