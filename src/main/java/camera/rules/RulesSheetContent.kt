/*
 * Renders a two-option bottom sheet body, enable and inactive, where the current choice comes from
 * whether the screen's state text is the inactive string. Tapping either row always hides the
 * sheet through the shared sheetVisible state, but onSelect fires only when the tap changes the
 * choice: false to enable from inactive, true to go inactive from enabled. A checkmark marks
 * whichever row matches the current choice.
 */
package camera.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import app.theme2.AppTheme
import app.theme2.JupiterDimens

@Composable
internal fun RulesSheetContent(
    state: ActiveScreen,
    sheetVisible: MutableState<Boolean>,
    onSelect: (Boolean, ActiveScreen) -> Unit
) {
    // True when the inactive option is the current selection
    val sheetSelected = state.stateTextRes == R.string.CAMERA_INACTIVE_STATE

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color = AppTheme.colors.background.primary)
            .clickable(
                role = Role.Button,
                onClick = remember(sheetVisible, sheetSelected, onSelect, state) {
                    // Passes sheetSelected as the enable flag, so tapping Enable while already
                    // enabled only closes the sheet.
                    dismissSheetAction(sheetSelected, onSelect, state, sheetVisible)
                }
            )
            .testTag("Camera.Rules.Screen.Bottom.Sheet.Enable"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 32.dp),
            text = AppTheme.getString(R.string.CAMERAS_ENABLE),
            style = AppTheme.textStyles.headerS,
            color = AppTheme.colors.text.primary
        )
        // The Enable row shows the checkmark whenever the inactive option is not selected.
        if (sheetSelected.not()) {
            Icon(
                modifier = Modifier
                    .testTag("ListItem.Selectable.Checkmark")
                    .padding(end = JupiterDimens.small),
                painter = painterResource(R.drawable.ic_check_circle_24),
                tint = AppTheme.colors.text.accent,
                contentDescription = AppTheme.getString(R.string.ADD_RULE_HELP_CONTENT_DESCRIPTION_INFO)
            )
        }
    }

    // Padding comes after background but before clickable, so the 21dp bands above and below the
    // text are coloured yet fall outside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background.primary)
            .padding(top = 21.dp, bottom = 21.dp)
            .clickable(role = Role.Button) {
                sheetVisible.value = false
                // When already inactive, closing the sheet is the only effect and no callback
                // runs.
                if (sheetSelected.not()) {
                    onSelect(true, state)
                }
            }
            .testTag("Camera.Rules.Screen.Bottom.Sheet.Disable"),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 32.dp),
            text = AppTheme.getString(R.string.CAMERA_INACTIVE_STATE),
            style = AppTheme.textStyles.headerS,
            color = AppTheme.colors.text.primary
        )

        // Mirrors the Enable row, so exactly one of the two checkmarks is shown.
        if (sheetSelected) {
            Icon(
                modifier = Modifier
                    .testTag("ListItem.Selectable.Checkmark")
                    .padding(end = JupiterDimens.small),
                painter = painterResource(R.drawable.ic_check_circle_24),
                tint = AppTheme.colors.text.accent,
                contentDescription = AppTheme.getString(R.string.ADD_RULE_HELP_CONTENT_DESCRIPTION_INFO)
            )
        }
    }
}
