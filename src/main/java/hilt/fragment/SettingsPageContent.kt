/*
 * Renders a smart plug's settings page inside the caller's Box. When the plug allows settings
 * access, a badge is placed in the top-end corner. A scrolling column follows, holding a header, a
 * text and an editable name field. The name lives in local state that is reset whenever the plug
 * changes, is checked through derived state, and reaches onNameCommit only through the keyboard
 * Done action. Each non-null loadState shows a snackbar in the caller's scope, and
 * onSettingsErrorShown is called afterwards.
 */
package hilt.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.compose.BadgeBox
import app.ui.compose.HeaderTitle
import app.ui.compose.TextFieldWithLabel
import app.ui.semantics.exposeTestTag
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import app.theme2.AppTheme as JupiterTheme
import app.theme2.JupiterDimens as Spacing
import com.selvozo.crow.R
import com.selvozo.models.SmartplugStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import evdavo.LoadState
import evdavo.SmartPlugItemModel
import evdavo.buildStatusText
import java.util.Locale
import java.util.regex.Pattern

@Composable
internal fun BoxScope.SettingsPageContent(
    plug: SmartPlugItemModel,
    onSettingsErrorShown: () -> Unit,
    loadState: LoadState?,
    onNameCommit: (String) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // The badge appears only with settings access. It is pinned to the top-end corner with 48dp
    // top and 12dp end padding.
    if (plug.hasSettingsAccess) {
        Box(modifier = Modifier.fillMaxWidth()) {
            BadgeBox(
                size = 32.dp,
                backgroundColor = JupiterTheme.colors.background.secondary,
                corner = 16.dp,
                contentColor = JupiterTheme.colors.foreground.primary,
                values = PaddingValues(0.dp),
                content = {},
                modifier = Modifier
                    .padding(top = 48.dp, end = 12.dp)
                    .size(32.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
    // This column is emitted after the badge box in the same Box, so it is laid out over the same
    // area.
    Column(
        modifier = Modifier
            .exposeTestTag()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        HeaderTitle(
            JupiterTheme.stringResource(R.string.settings),
            subtitle = plug.buildStatusText(JupiterTheme.resources, Locale.getDefault())
        )
        Text(
            text = JupiterTheme.stringResource(R.string.failure_message_retry),
            modifier = Modifier.padding(top = Spacing.medium),
            style = JupiterTheme.typography.bodySmall
        )

        // This is keyed on plug, so a changed plug value discards unsaved edits and starts again
        // from its label. A null label starts as an empty field.
        var name by remember(plug) {
            mutableStateOf(plug.label.orEmpty())
        }

        // A name needs 1 to 40 characters and no symbol characters
        val isValid by remember(plug) {
            // This is keyed on plug like name, so after a reset it reads the new name state. It is
            // recomputed whenever name changes.
            derivedStateOf {
                // \p{So} is the Unicode "other symbol" category, such as emoji, and one match
                // makes the name invalid. For example, "Lamp" is valid, "" fails the length check,
                // and a 41-character name also fails.
                name.length in 1..40 &&
                    !Pattern.compile("\\p{So}+", Pattern.CASE_INSENSITIVE).matcher(name).find()
            }
        }

        val focusManager = LocalFocusManager.current

        // Editing is allowed only with settings access while the status is ON or OFF. The error
        // style also shows for an empty name.
        TextFieldWithLabel(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
                .testTag("qa-smart-plug-field-name")
                .exposeTestTag(),
            isEnabled = plug.hasSettingsAccess &&
                (plug.smartplugStatus == SmartplugStatus.ON || plug.smartplugStatus == SmartplugStatus.OFF),
            label = { Text(JupiterTheme.stringResource(R.string.failure_message_retry)) },
            isError = !isValid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (isValid) {
                        // The name is passed as typed, without trimming. Focus is cleared on Done
                        // even when the name is invalid and nothing is committed.
                        onNameCommit(name)
                    }
                    focusManager.clearFocus(true)
                }
            )
        )
    }

    val strings = JupiterTheme.resources
    // This lets the launched coroutine call the latest callback without restarting the effect when
    // the lambda changes.
    val currentOnSettingsErrorShown by rememberUpdatedState(onSettingsErrorShown)

    // The effect restarts on every change of loadState, and null means there is nothing to report.
    LaunchedEffect(loadState) {
        if (loadState == null) return@LaunchedEffect
        // The snackbar runs in the caller's scope, so it is not cancelled when the effect
        // restarts, for example after loadState goes back to null.
        scope.launch {
            // FetchFailure shows the retrieve message and GenericFailure shows its own messageId.
            // Any other non-null state falls back to the save-failure message.
            val stringId = when (loadState) {
                is LoadState.FetchFailure -> R.string.failed_to_retrieve_data
                is LoadState.GenericFailure -> loadState.messageId
                else -> R.string.failed_to_save_data
            }
            snackbarHostState.showSnackbar(
                message = strings.getString(stringId),
                duration = SnackbarDuration.Short
            )
            // This runs only after showSnackbar returns, once the snackbar is dismissed or its
            // short duration ends.
            currentOnSettingsErrorShown()
        }
    }
}
