/*
 * Shows a loading indicator until a lock model is present, then a screen with a back header, a
 * snackbar host and a scrollable form showing the lock's status, editable name, automatic-locking
 * toggle and sound-level menu. The snackbar host state and coroutine scope are created in
 * LockDetailContent and handed to LockNameAndSettingsFields, whose effects post messages that the
 * outer scaffold renders. Every edit goes through withValidSmsCode, which receives an action for
 * the non-success path and a callback that takes the verified code. Only that callback calls the
 * save lambdas, passing the new value together with the code.
 */
package app.locks.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.locks.LockNameError
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.locks.domain.model.getStatusText
import com.selvozo.models.SoundLevel
import app.locks.ui.LocksUiState
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterTheme
import app.ui.compose.ClickableListItem
import app.ui.compose.ListItemFor
import app.ui.compose.ListItem as ListItemType
import app.ui.compose.ScreenWithBack
import app.ui.compose.ScreenWithSnackbar
import app.ui.compose.showSurface
import app.ui.compose.ShowHeaderText
import app.ui.compose.SuccessSnackbar
import app.ui.compose.ErrorSnackbar
import app.ui.compose.OutlinedTextFieldWithIcons
import app.ui.compose.LoadingIndicator
import app.ui.semantics.exposeTestTag
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Top-level entry for the lock detail screen. It maps onErrorShown to the fields' onSaveComplete
 * and onSuccess to their onShown, so the caller learns when each snackbar effect finishes.
 */
@Composable
fun LockDetailContent(

    lockItem: LockItemModel?,
    uiState: LocksUiState,
    onBackClick: () -> Unit,
    onSaveNameChange: (String, String) -> Unit,
    withValidSmsCode: (() -> Unit, (String) -> Unit) -> Unit,
    onAutomaticLockingCheck: (Boolean, String) -> Unit,
    onSoundLevelSelect: (SoundLevel, String) -> Unit,
    onErrorShown: () -> Unit,
    onSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    lockNameError : LockNameError? = null
) {
    // A null model means nothing is loaded yet. Returning early skips the remembered state below,
    // so the snackbar host and scope are created only once a lock is shown.
    if (lockItem == null) {
        LoadingIndicator(Modifier.fillMaxSize())
        return
    }

    // Remembered so queued snackbars survive recomposition. The same instance is passed to the
    // child effects that show messages and to the scaffold that draws them.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    ScreenWithSnackbar(
        snackbarHostState,
        { data ->
            when {
                // The name error is checked first, so if changesSaved is also true, the snackbar
                // is styled as an error. If neither holds, no snackbar content is drawn.
                lockNameError != null -> ErrorSnackbar(data, Modifier.exposeTestTag())
                uiState.changesSaved -> SuccessSnackbar(data, Modifier.exposeTestTag())
            }
        },
        modifier
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            ScreenWithBack(JupiterTheme.stringResource(R.string.tag_side_menu_locks), onBackClick)
            showSurface {
                LockNameAndSettingsFields(
                    model = lockItem,
                    uiState = uiState,
                    lockNameError = lockNameError,
                    snackbarHostState = snackbarHostState,
                    scope = coroutineScope,
                    onAutomaticLockingCheck = onAutomaticLockingCheck,
                    onSaveComplete = onErrorShown,
                    onSaveNameChange = onSaveNameChange,
                    onSoundLevelSelect = onSoundLevelSelect,
                    withValidSmsCode = withValidSmsCode,
                    modifier = Modifier,
                    onShown = onSuccess
                )
            }
        }
    }
}

@Composable
fun LockNameAndSettingsFields(
    model: LockItemModel,
    uiState: LocksUiState,
    lockNameError: LockNameError?,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    onAutomaticLockingCheck: (Boolean, String) -> Unit,
    onSaveComplete: () -> Unit,
    onSaveNameChange: (String, String) -> Unit,
    onSoundLevelSelect: (SoundLevel, String) -> Unit,
    withValidSmsCode: (() -> Unit, (String) -> Unit) -> Unit,
    modifier: Modifier,
    onShown: () -> Unit
) {
    // Captured in composition and passed to the effects below, which build their snackbar text
    // from it.
    val resources = JupiterTheme.resources
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ShowHeaderText(
            JupiterTheme.stringResource(R.string.tag_add_device_status),
            value = model.getStatusText(JupiterTheme.resources, Locale.getDefault())
        )
        // Keyed on the error value, so the effect restarts only when a different error arrives.
        // When the error becomes null, the effect leaves composition and is cancelled.
        if (lockNameError != null) {
            LaunchedEffect(lockNameError) { DoorLockSaveEffect(scope, lockNameError, resources, snackbarHostState, onSaveComplete)    }
        }
        // The key is the remembered host state, which does not change, so the effect runs once
        // each time changesSaved turns true. It does not rerun while the flag stays true.
        if (uiState.changesSaved) {
            LaunchedEffect(snackbarHostState) { DoorLockSettingsEffect(scope, snackbarHostState, resources, onShown).launchEffect() }
        }

        Text(
            JupiterTheme.stringResource(R.string.tag_locks_name),
            modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
            style = JupiterTheme.typography.heading5
        )

        // Keyed on the model, so an updated model resets unsaved edits to its label. For example,
        // after a save produces a model with the new name, the field shows that saved name.
        var name by remember(model) { mutableStateOf(model.label) }
        // Blank input such as "   " marks the field as an error and makes Done do nothing.
        val isNameValid by remember(model) { derivedStateOf { name.isNotBlank() } }
        // Local copy of the toggle state so the switch moves at once, before verification and
        // saving finish.
        var isChecked by remember(model) { mutableStateOf(model.autolockEnabled) }
        val focusManager = LocalFocusManager.current
        OutlinedTextFieldWithIcons(
            value = name,
            onValueChange = { name = it },
            enabled = !model.isLoading,
            modifier = Modifier
                .padding(top = 3.dp)
                .fillMaxWidth()
                .testTag("Lock.Name.Text.Field")
                .exposeTestTag(),
            isError = !isNameValid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (isNameValid) {
                    // Focus is cleared first, which closes the keyboard before SMS verification
                    // begins.
                    focusManager.clearFocus()
                    // The callback receives the verified SMS code
                    withValidSmsCode({}) { code -> onSaveNameChange(name, code) }
                }
            }),
            singleLine = true
        )

        Text(
            JupiterTheme.stringResource(R.string.tag_locks_auto_header),
            modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
            style = JupiterTheme.typography.heading6
        )

        ListItemFor(
            ListItemType.Toggle(
                title = JupiterTheme.stringResource(R.string.tag_locks_auto),
                checked = isChecked,
                onChecked = { checked ->
                    isChecked = checked
                    withValidSmsCode({ isChecked = model.autolockEnabled }) { code ->
                        onAutomaticLockingCheck(checked, code)
                    }
                },
                enabled = !model.isLoading,
                description = JupiterTheme.stringResource(R.string.tag_locks_auto_description)
            ),
            modifier = Modifier.padding(top = 8.dp)
        )

        Text(
            JupiterTheme.stringResource(R.string.tag_locks_sound_header),
            modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
            style = JupiterTheme.typography.heading6
        )

        // Controls whether the sound menu is expanded. Unlike the fields above, it is not keyed on
        // the model, so an open menu stays open when the model changes.
        var pendingState by remember { mutableStateOf(false) }
        ClickableListItem(
            title = JupiterTheme.stringResource(R.string.tag_locks_sound),
            onClick = { pendingState = true },
            modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
            enabled = !model.isLoading,
            // The level's icon leads, its name and a chevron trail (a spinner while it is saved).
            start = { SoundLevelIcon(model) }, end = { if (model.isLoading) CircularProgressIndicator() else SoundLevelLabel(model) }
        )

        // The full-size box, with its content wrapped to the bottom end, anchors the dropdown at
        // the bottom-right of the remaining space.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.BottomEnd)
        ) {
            DropdownMenu(
                expanded = pendingState,
                onDismissRequest = { pendingState = false },
                modifier = Modifier.testTag("Lock.Sound.Settings.Menu").exposeTestTag()
            ) {
                // Lists every enum value by its raw name. The current level is disabled, so
                // choosing the same level again cannot start a save.
                SoundLevel.values().forEach { level ->
                    DropdownMenuItem(
                        text = { Text(level.name) },
                        enabled = level != model.soundLevel,
                        onClick = {
                            pendingState = false
                            withValidSmsCode({}) { code -> onSoundLevelSelect(level, code) }
                        }
                    )
                }
            }
        }
        // Adds trailing space so the last item is not flush with the bottom when scrolled to the
        // end.
        Spacer(Modifier.height(JupiterDimens.sectionSpacing))
    }
}
