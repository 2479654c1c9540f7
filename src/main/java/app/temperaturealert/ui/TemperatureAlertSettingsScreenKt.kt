/*
 * Renders the settings form for one room temperature alert, where the user sets a high or low
 * threshold, picks a sensor, and saves, cancels or deletes. TemperatureAlertSettingsScreen shows
 * either a loading indicator or AlertSettingsContent, and turns error resource ids from uiEvents
 * into a snackbar. AlertSettingsContent owns the slider value, an isValid change flag and a single
 * DialogData slot that every confirmation dialog goes through. The header, slider and delete
 * button write into that state through callbacks. The header builds a TemperatureAlert from the
 * slider value and the chosen sensor, then passes it to onSave, sometimes after a warning dialog
 * whose acceptance the screen stores in hasConfirmed.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.lanredex.PlaceKeyResources
import app.theme2.AppTheme
import app.theme2.scaledTextStyle
import androidx.compose.foundation.background
import app.temperature.details.describeDeviceLocation
import app.ui.components.iconRes
import app.ui.compose.ActionButton
import app.ui.compose.ConfirmDialog
import app.ui.compose.JupiterTextButton
import app.ui.compose.ListItemBase
import app.ui.compose.LoadingIndicator
import components.SnackbarScaffold
import app.ui.compose.StyledCard
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Shows an intro text above ComponentItem, passing the device list, alert and current selection
 * straight through; a click on the item is forwarded unchanged to onDeviceClick.
 */
@Composable
private fun InfoText(
    devices: ImmutableList<TemperatureDevice>,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    emptyTextRes: Int,
    onDeviceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(
            text = AppTheme.stringResource(2131953248),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp, bottom = 8.dp)
                .testTag("Temperature.Alert.Settings.Info.Text"),
            color = AppTheme.colors.foreground.primary,
            style = scaledTextStyle(AppTheme.typography.bodyNormal, 1.5f),
        )
        ComponentItem(
            devices = devices,
            alert = alert,
            device = device,
            emptyTextRes = emptyTextRes,
            onClick = { onDeviceClick() },
        )
    }
}

/**
 * Delete always goes through a confirmation dialog. On confirm the dialog is hidden first, and
 * then onDeleteClick gets the alert id. If the id is null, the dialog just closes and nothing is
 * deleted.
 */
@Composable
private fun DeleteButton(
    alert: TemperatureAlert,
    onDeleteClick: (String) -> Unit,
    onDismissDialog: () -> Unit,
    onShowDialog: (DialogData) -> Unit,
) {
    val resources = AppTheme.resources
    ActionButton(
        onClick = {
            onShowDialog(
                DialogData(
                    showDialog = true,
                    dialogTitle = resources.getString(2131952129),
                    dialogDescription = resources.getString(2131952130),
                    dialogDismissMessage = resources.getString(2131951976),
                    dialogConfirmMessage = resources.getString(2131952127),
                    onDismiss = { onDismissDialog() },
                    onConfirm = {
                        onDismissDialog()
                        alert.id?.let(onDeleteClick)
                    },
                )
            )
        },
        modifier = Modifier
            .testTag("Temperature.Details.Alert.Settings.Delete")
            .fillMaxWidth()
            .padding(top = 24.dp),
    ) {
        Text(text = AppTheme.stringResource(2131952127))
    }
}

/**
 * Builds the top row with cancel, a direction-dependent title and save. Both buttons use
 * hasChanges to decide whether to ask first or to act.
 */
@Composable
private fun AlertSettingsHeader(
    state: TemperatureAlertScreenData,
    isValid: Boolean,
    threshold: Float,
    device: TemperatureDevice?,
    hasConfirmed: Boolean,
    onCancelClick: () -> Unit,
    onSave: (TemperatureAlert, Boolean) -> Unit,
    onShowSaveDialog: (DialogData) -> Unit,
    onShowDialog: (DialogData) -> Unit,
) {
    val resources = AppTheme.resources
    // Something to save or discard: the threshold was touched or another sensor was picked
    val hasChanges = isValid || (device != null && state.temperatureAlert?.sensorId != device.deviceId)
    Row(verticalAlignment = Alignment.CenterVertically) {
        JupiterTextButton(
            onClick = {
                if (hasChanges) {
                    // With unsaved changes, cancel asks first. The dialog's dismiss callback is
                    // onCancelClick, which leaves the screen, while its confirm callback only
                    // hides the dialog so editing continues.
                    onShowDialog(
                        DialogData(
                            showDialog = true,
                            dialogTitle = resources.getString(2131951726),
                            dialogDismissMessage = resources.getString(2131951725),
                            dialogConfirmMessage = resources.getString(2131951729),
                            onDismiss = onCancelClick,
                            onConfirm = { onShowDialog(DialogData(showDialog = false)) },
                        )
                    )
                } else {
                    // Nothing to lose, so cancel leaves at once without a dialog.
                    onCancelClick()
                }
            },
            modifier = Modifier.testTag("Temperature.Alert.Settings.Cancel"),
        ) {
            Text(text = AppTheme.stringResource(2131951976))
        }
        Spacer(Modifier.weight(1f))
        Text(
            text = AppTheme.stringResource(if (state.isHighTemperature) 2131952820 else 2131952822),
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("Temperature.Alert.Settings.Header"),
            color = AppTheme.colors.foreground.primary,
            maxLines = 1,
            style = scaledTextStyle(AppTheme.typography.bodyNormal, 0.9f),
        )
        Spacer(Modifier.weight(1f))
        JupiterTextButton(
            onClick = {
                if (hasChanges) {
                    val roomTemperatures = state.roomTemperatures
                    val components = roomTemperatures.components
                    // A room with a single sensor always uses that sensor
                    val deviceId = if (components.size == 1) {
                        components.first().deviceId
                    } else {
                        // With several sensors, an explicitly chosen device wins; otherwise the
                        // alert's stored sensorId is kept. For example, components [A, B], no
                        // device chosen and a stored sensorId of B saves B; for a new alert this
                        // can be null.
                        if (device != null) device.deviceId else state.temperatureAlert?.sensorId
                    }
                    val isHighAlert = state.isHighTemperature
                    // Only the threshold for this alert's direction is set and the other becomes
                    // null. toInt truncates toward zero, so 25.7f saves 25 and -3.9f saves -3.
                    val thresholdHigh = if (isHighAlert) threshold.toInt() else null
                    val thresholdLow = if (!isHighAlert) threshold.toInt() else null
                    // Editing copies the existing alert with the new sensor and thresholds, so its
                    // id and other fields carry over. Without an alert, a fresh one is built for
                    // the room's roomId.
                    val alert = state.temperatureAlert?.copy(
                        sensorId = deviceId,
                        thresholdHigh = thresholdHigh,
                        thresholdLow = thresholdLow,
                    ) ?: TemperatureAlert(
                        roomId = roomTemperatures.roomId,
                        sensorId = deviceId,
                        thresholdHigh = thresholdHigh,
                        thresholdLow = thresholdLow,
                    )
                    // The warning is shown at most once per screen. Confirming calls onSave(alert,
                    // true), the screen then sets hasConfirmed, and later saves go straight to
                    // onSave(alert, false).
                    if (state.shouldShowWarningDialog && !hasConfirmed) {
                        onShowSaveDialog(
                            DialogData(
                                showDialog = true,
                                dialogTitle = resources.getString(2131953546),
                                dialogDescription = resources.getString(2131952818),
                                dialogConfirmMessage = resources.getString(2131951727),
                                onConfirm = { onSave(alert, true) },
                            )
                        )
                    } else {
                        onSave(alert, false)
                    }
                }
            },
            modifier = Modifier.testTag("Temperature.Alert.Settings.Save"),
            enabled = hasChanges,
        ) {
            Text(
                text = AppTheme.stringResource(2131953184),
                color = if (hasChanges) {
                    AppTheme.colors.foreground.primary
                } else {
                    AppTheme.colors.foreground.tertiary
                },
                maxLines = 1,
                style = scaledTextStyle(AppTheme.typography.bodySmall, 0.9f),
            )
        }
    }
}

/**
 * Shows which sensor the alert uses and opens sensor selection only when the room has more than
 * one.
 */
@Composable
private fun ComponentItem(
    devices: ImmutableList<TemperatureDevice>,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    emptyTextRes: Int,
    onClick: () -> Unit,
) {
    val hasMultipleDevices = devices.size > 1
    // With several devices, the explicitly chosen device is shown, or else the one whose id
    // matches the alert's sensorId. With one device it is always shown, whatever was chosen. With
    // none, the result is null.
    val selectedDevice = if (hasMultipleDevices) {
        device ?: devices.firstOrNull { it.deviceId == alert?.sensorId }
    } else {
        devices.firstOrNull()
    }
    // With no selection, or a selected device without a deviceId, a placeholder title is shown
    // with emptyTextRes as subtitle and a fixed icon. Otherwise the row shows the device location
    // and an icon picked from component and mount type.
    val (title, subtitle, iconRes) = if (selectedDevice?.deviceId == null) {
        Triple(
            AppTheme.stringResource(2131951894),
            AppTheme.stringResource(emptyTextRes),
            2131165501,
        )
    } else {
        Triple(
            AppTheme.stringResource(2131953249),
            selectedDevice.describeDeviceLocation(),
            selectedDevice.componentType.iconRes(selectedDevice.mountType),
        )
    }
    // The arrow, clickability and the disabled semantics all follow hasMultipleDevices, so
    // accessibility services see the same state as the visual row.
    ListItemBase(
        title = title,
        description = subtitle,
        onClick = onClick,
        modifier = Modifier
            .background(AppTheme.colors.background.primary)
            .testTag("Temperature.Alert.Settings.Component.Item")
            .semantics { if (!hasMultipleDevices) disabled() },
        titleStyle = scaledTextStyle(AppTheme.typography.bodyNormal, 1.0f),
        descriptionStyle = scaledTextStyle(AppTheme.typography.bodySmall, 1.0f),
        descriptionColor = AppTheme.colors.foreground.secondary,
        start = {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        },
        end = {
            if (hasMultipleDevices) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        },
        enabled = hasMultipleDevices,
    )
}

/**
 * Puts a direction-dependent caption above TemperatureValueContent. Each value it reports through
 * onOpenSettings is passed on as the new threshold.
 */
@Composable
private fun SliderSection(state: TemperatureAlertScreenData, threshold: Float, onThresholdChange: (Float) -> Unit) {
    Text(
        text = AppTheme.stringResource(if (state.isHighTemperature) 2131952821 else 2131952823),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("Temperature.Alert.Settings.Slider.Info"),
        color = AppTheme.colors.foreground.primary,
        style = scaledTextStyle(AppTheme.typography.bodySmall, 1.5f),
    )
    StyledCard {
        TemperatureValueContent(temperature = threshold, onOpenSettings = onThresholdChange)
    }
}

/**
 * Public entry point: the caller supplies state, loading and error events, the selected device and
 * all navigation and persistence callbacks.
 */
@Composable
public fun TemperatureAlertSettingsScreen(
    state: TemperatureAlertScreenData,
    uiEvents: TemperatureAlertSettingsUiEvents,
    selectedDevice: TemperatureDevice?,
    onCancelClick: () -> Unit,
    onSaveClick: (TemperatureAlert, Boolean) -> Unit,
    onDeleteClick: (String) -> Unit,
    onLocationClick: (TemperatureDevice?) -> Unit,
    onErrorShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val resources = AppTheme.resources
    // Set once the user has accepted the save confirmation dialog
    var hasConfirmed by remember { mutableStateOf(false) }
    // Keyed on errorMessageRes, so each new id restarts the effect and a null id does nothing.
    // showSnackbar suspends until the snackbar goes away, so onErrorShown runs after it has been
    // displayed. Launching in the remembered scope means a key change does not cancel a snackbar
    // already on screen.
    LaunchedEffect(uiEvents.errorMessageRes) {
        if (uiEvents.errorMessageRes != null) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = resources.getString(uiEvents.errorMessageRes),
                    duration = SnackbarDuration.Short,
                )
                onErrorShown()
            }
        }
    }
    val alert = state.temperatureAlert
    // Picks the stored threshold for the alert's direction and falls back to 25 when there is no
    // alert or that threshold is null. For example, a low alert with thresholdLow null and
    // thresholdHigh 30 starts at 25.
    val threshold = if (alert != null) {
        (if (state.isHighTemperature) alert.thresholdHigh else alert.thresholdLow) ?: 25
    } else {
        25
    }
    SnackbarScaffold(
        snackbarHostState = snackbarHostState,
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.primary)
            .testTag("Temperature.Details.Alert.Settings"),
    ) {
        // While loading, AlertSettingsContent leaves composition, so the state remembered inside
        // it, including the slider value, isValid and dialog, starts fresh when loading ends.
        if (uiEvents.isLoading) {
            Box(Modifier.fillMaxSize()) {
                LoadingIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            AlertSettingsContent(
                state = state,
                hasConfirmed = hasConfirmed,
                device = selectedDevice,
                threshold = threshold.toFloat(),
                onCancelClick = onCancelClick,
                onSave = { updatedAlert, isConfirmed ->
                    if (isConfirmed) hasConfirmed = true
                    onSaveClick(updatedAlert, isConfirmed)
                },
                onDeleteClick = onDeleteClick,
                onLocationClick = onLocationClick,
            )
        }
    }
}

/**
 * Holds the editable state for the form and wires the header, slider, sensor row and delete button
 * to it.
 */
@Composable
private fun AlertSettingsContent(
    state: TemperatureAlertScreenData,
    hasConfirmed: Boolean,
    device: TemperatureDevice?,
    threshold: Float,
    onCancelClick: () -> Unit,
    onSave: (TemperatureAlert, Boolean) -> Unit,
    onDeleteClick: (String) -> Unit,
    onLocationClick: (TemperatureDevice?) -> Unit,
) {
    // Seeded from threshold only on first composition and saved across configuration changes. A
    // later change in the threshold parameter does not reseed it.
    val sliderValue = rememberSaveable { mutableFloatStateOf(threshold) }
    val temperatureAlert = state.temperatureAlert
    // True from the start for a new alert. For an existing alert it stays false until the slider
    // reports a value.
    var isValid: Boolean by remember { mutableStateOf(temperatureAlert == null) }
    // A single dialog slot shared by the cancel, save-warning and delete dialogs. Each new
    // DialogData replaces the previous one, and showDialog = false hides it.
    var dialog: DialogData by remember { mutableStateOf(DialogData(showDialog = false)) }
    if (dialog.showDialog) {
        ConfirmDialog(title = dialog.dialogTitle, text = dialog.dialogDescription, confirm = dialog.dialogConfirmMessage, cancel = dialog.dialogDismissMessage, onConfirm = dialog.onConfirm, onDismiss = dialog.onDismiss)
    }
    Column(Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())) {
        AlertSettingsHeader(
            state = state,
            isValid = isValid,
            threshold = sliderValue.floatValue,
            device = device,
            hasConfirmed = hasConfirmed,
            onCancelClick = { onCancelClick() },
            onSave = onSave,
            onShowSaveDialog = { dialog = it },
            onShowDialog = { dialog = it },
        )
        // Any reported value marks the form changed, even a return to the start: moving 25 to 26
        // and back to 25 still enables save.
        SliderSection(state, sliderValue.floatValue) {
            sliderValue.floatValue = it
            isValid = true
        }
        // The placeholder subtitle comes from the room key's label resource. The click passes the
        // current selected device, possibly null, to onLocationClick.
        InfoText(devices = state.roomTemperatures.components.toImmutableList(), alert = state.temperatureAlert, device = device, emptyTextRes = PlaceKeyResources.getLabelRes(state.roomTemperatures.key), onDeviceClick = { onLocationClick(device) })
        // Delete is offered only when an alert already exists.
        if (temperatureAlert != null) {
            DeleteButton(alert = temperatureAlert, onDeleteClick = onDeleteClick, onDismissDialog = {
                dialog = DialogData(showDialog = false)
            }, onShowDialog = { dialog = it })
        }
    }
}
