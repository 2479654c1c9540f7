/*
 * Builds a settings row whose switch state is owned by the caller: the switch only reports toggles
 * through onCheckedChange, and a tap on the row itself goes to onClick. Test tags on the spinner
 * and the switch let UI tests tell the loading state from the ready one.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * A row with a leading icon, a heading over a subheading and a switch at the end; while loading a
 * spinner stands in for the switch. The row itself is clickable only when isClickable and onClick
 * are both given.
 */
@Composable
fun SwitchListItem(
    heading: String,
    switchState: Boolean,
    modifier: Modifier = Modifier,
    headingStyle: TextStyle = AppTheme.typography.bodyNormal,
    headingMaxLines: Int = Int.MAX_VALUE,
    switchEnabled: Boolean = true,
    isLoading: Boolean = false,
    subheading: String? = null,
    subheadingColor: Color = AppTheme.colors.foreground.secondary,
    isClickable: Boolean = false,
    leadingContent: @Composable () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // Both conditions must hold; with either one missing the row gets no click handler and taps
    // reach only the switch.
    val rowModifier = if (isClickable && onClick != null) modifier.clickable(onClick = onClick) else modifier
    // clickable is applied before the padding, so the whole padded row responds to taps.
    Row(rowModifier.fillMaxWidth().padding(vertical = JupiterDimens.small), verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        // The weight gives the texts all the width the icon and switch leave, so long headings
        // ellipsize instead of pushing the switch out.
        Column(Modifier.weight(1f)) {
            Text(heading, style = headingStyle, maxLines = headingMaxLines, overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.foreground.primary)
            if (subheading != null) {
                Text(subheading, style = AppTheme.typography.bodySmall, color = subheadingColor)
            }
        }
        // While loading, the switch is not composed at all, so onCheckedChange cannot fire.
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(JupiterDimens.iconSize).testTag("SwitchListItem.Loading"))
        } else {
            Switch(checked = switchState, onCheckedChange = onCheckedChange, enabled = switchEnabled,
                modifier = Modifier.testTag("SwitchListItem.Switch"))
        }
    }
}
