/*
 * Renders a rule's time field as a one-item list and lets the user pick a new time in a dialog.
 * The time string is split into hour and minute, and these seed a picker state built by y. That
 * picker state is shared by the dialog and the confirm action. Outlined mode shows a generic item
 * labelled with the hint. Otherwise a navigation item is shown, and its click action receives
 * showDialog. While showDialog is true, ActionButton is shown. Confirming runs
 * TimeSelectionAction, which formats the choice and passes it to onValueChange.
 */
package app.automation.weekdays

import app.automation.ui.DisarmActions
import app.graphics.BadgeColorFilter
import app.persistent.toPersistentList
import app.theme2.AppTheme
import app.ui.compose.ClickAction
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.y
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RuleDetailsTimeContent(
    private val time: String,
    private val modifier: Modifier,
    private val outlined: Boolean,
    private val hint: String?,
    private val onValueChange: (String) -> Unit
) : @Composable (AppTheme) -> Unit {

    @Composable
    override fun invoke(theme: AppTheme) {
        // Parse hora actual si existe
        val hour = if (time.isNotEmpty()) time.substring(0, 2).toInt() else 0
        // Expects HH:mm, with characters 0-1 as the hour and 3-4 as the minute, so "07:45" gives 7
        // and 45. An empty string falls back to 00:00, while a shorter or non-numeric string
        // throws.
        val minute = if (time.isNotEmpty()) time.substring(3, 5).toInt() else 0
        // The same state object goes to both ActionButton and TimeSelectionAction, so the confirm
        // step reads the values edited in the dialog.
        val timeState = y(
            hour,
            minute
        )
        // Remembered across recompositions and false at first, so the dialog stays closed until
        // the click action given this state changes it.
        val showDialog = remember { mutableStateOf(false) }

        ItemColumn(
            modifier = modifier.padding(top = 8.dp),
            items = (if (outlined) {
                // The hint becomes the label, or an empty string when it is null. No click action
                // is passed, so in outlined mode this item cannot open the picker.
                listOf(
                    ListItem.GenericItem(
                        label = hint ?: "",
                        image = RuleDetailsIcons.outlinedItemIcon,
                        value = time.ifEmpty { theme.stringResource(R.string.automation_condition_time_hint) },
                        leftIconTint = BadgeColorFilter(theme.colors.palette.active),
                        testTag = remember("AutomationRule.RuleDetails.Screen") { RuleDetailsOutlinedTag() }
                    )
                )
            } else {
                // The hint string stands in for an empty time, and the icon tint moves from
                // inactive to active once a time is set.
                listOf(
                    ListItem.NavigationItem(
                        label = theme.stringResource(R.string.automation_add_condition_time_title),
                        trailingText = time.ifEmpty { theme.stringResource(R.string.automation_condition_time_hint) },
                        image = RuleDetailsIcons.navigationItemIcon,
                        leftIconTint = BadgeColorFilter(if (time.isNotEmpty()) theme.colors.palette.active else theme.colors.palette.inactive),
                        testTag = remember("AutomationRule.RuleDetails.Screen") { RuleDetailsWhenLabel() },
                        onClick = remember { ClickAction(showDialog) }
                    )
                )
            }).toPersistentList()
        )

        // Reading showDialog.value here means the dialog appears or disappears whenever the flag
        // changes.
        if (showDialog.value) {
            ActionButton(
                timeState = timeState,
                onDismissRequest = remember { DisarmActions(showDialog) },
                onConfirmButtonClicked = TimeSelectionAction(timeState, onValueChange, showDialog)
            )
        }
    }
}
