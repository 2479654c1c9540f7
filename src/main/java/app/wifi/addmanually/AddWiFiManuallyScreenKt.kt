/*
 * Renders a Compose screen for adding a Wi-Fi network by hand. AddWiFiScreen reads the form state
 * and the result flow from the view model, works out whether the form may be submitted, and hands
 * plain values and view-model callbacks down to AddWiFiContent, which keeps no form state of its
 * own. AddWiFiContent passes the submit flag up through setCanSubmit, shows error messages as
 * snackbars, shows a spinner instead of the form while loading, and draws the disarm confirmation
 * when the state asks for it. Each edit goes back to the view model through a callback, and the
 * screen redraws from the new state. Within this screen, viewModel.submit is wired only to the
 * disarm dialog's confirm action.
 */
package app.wifi.addmanually

import app.theme2.JupiterThemeWithDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.session.RealTranslationService
import app.ui.compose.JupiterBadgeBox
import app.ui.compose.JupiterPage
import app.ui.compose.showHeader
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.wifi.overview.showDisarmConfirm
import com.selvozo.crow.R
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose.TextFieldWithLabel
import app.ui.compose.ErrorSnackbar
import kotlinx.coroutines.launch

/**
 * Test tag for the form column, also used as the prefix of the field tags, giving
 * "WiFiAddManually.Ssid" and "WiFiAddManually.Password".
 */
internal val AddWiFiManuallyScreenTag = "WiFiAddManually"

@Composable
internal fun AddWiFiScreen(
    translationService: RealTranslationService,
    viewModel: AddWiFiManuallyViewModel,
    snackbarHostState: SnackbarHostState,
    setCanSubmit: (Boolean) -> Unit,
) {

    val formState = viewModel.uiState

    JupiterThemeWithDefaults(
        resourceProvider = translationService,
    ) {
        JupiterPage {
            // The initial value of null means there is no error before the flow emits, and a later
            // null emission clears the error.
            val error by viewModel.resultFlow.collectAsState(null)

            // Submitting needs an idle form, an SSID length within the range and a non-empty password
            val canSubmit =
                formState.isLoading.not()
                        && AddManuallyState.PasswordLengthRange.first <= formState.ssid.length
                        && formState.ssid.length <= AddManuallyState.PasswordLengthRange.last
                        && formState.password.isNotEmpty()

            // The error's message is resolved as a string resource through AppTheme; it is null
            // when there is no error or the error has no message, and then no snackbar is shown.
            val message = error?.message?.let { AppTheme.stringResource(it) }

            // canSubmit is recomputed on every recomposition; both ends of PasswordLengthRange are
            // inclusive, so a length equal to first or last passes.
            AddWiFiContent(
                canSubmit = canSubmit,
                error = error,
                message = message,
                snackbarHostState = snackbarHostState,
                isLoading = formState.isLoading,
                ssid = formState.ssid,
                onSsidChange = viewModel::updateSsid,
                password = formState.password,
                onPasswordChange = viewModel::updatePassword,
                maskPassword = formState.maskPassword,
                onTogglePasswordMask = viewModel::toggleMaskPassword,
                showDisarmDialog = formState.showDisarmDialog,
                onDismissDisarm = viewModel::dismissDisarmDialog,
                onConfirmDisarm = viewModel::submit,
                onCanSubmitChange = setCanSubmit,
            )
        }
    }
}

@Composable
internal fun AddWiFiContent(
    canSubmit: Boolean,
    error: ValidationError?,
    message: String?,
    snackbarHostState: SnackbarHostState,
    isLoading: Boolean,
    ssid: String,
    onSsidChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    maskPassword: Boolean,
    onTogglePasswordMask: () -> Unit,
    showDisarmDialog: Boolean,
    onDismissDisarm: () -> Unit,
    onConfirmDisarm: () -> Unit,
    onCanSubmitChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box lets the spinner sit centred and the snackbar host sit at the bottom, layered over the
    // form.
    Box(Modifier.fillMaxWidth()) {

        val coroutineScope = rememberCoroutineScope()

        // Keying on canSubmit makes the callback run once on entry and then only when the flag
        // flips, rather than on every recomposition.
        LaunchedEffect(key1 = canSubmit) {
            onCanSubmitChange(canSubmit)
        }

        // Keyed on the message, so a new error with the same message as the previous one does not
        // restart the effect or show a second snackbar. The snackbar is launched in the remembered
        // scope rather than awaited here, so an Indefinite snackbar, which suspends until it is
        // dismissed, is not cancelled when the key changes. A later call waits behind the current
        // one.
        LaunchedEffect(error?.message) {
            message?.let {
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = it,
                        duration = SnackbarDuration.Indefinite
                    )
                }
            }
        }

        // While loading, the fields are removed rather than disabled; their text stays in the view
        // model state and reappears afterwards.
        if(isLoading) {
            JupiterBadgeBox(
                modifier = Modifier
                    .testTag("Spinner")
                    .align(Alignment.Center)
            )
        } else {
            AddWiFiForm(
                ssid = ssid,
                password = password,
                maskPassword = maskPassword,
                onSsidChange = onSsidChange,
                onPasswordChange = onPasswordChange,
                onTogglePasswordMask = onTogglePasswordMask
            )
        }

        // The dialog is drawn over the content; dismiss goes to dismissDisarmDialog and confirm
        // goes to submit.
        if (showDisarmDialog) {
            showDisarmConfirm(onDismissDisarm, onConfirmDisarm)
        }
        // Draws the snackbars shown on snackbarHostState (the form's errors and the connect result's).
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { ErrorSnackbar(it) }
    }
}

@Composable
internal fun AddWiFiForm(
    ssid: String,
    onSsidChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    maskPassword: Boolean,
    modifier: Modifier = Modifier,
    onTogglePasswordMask: () -> Unit,
) {
    // Vertical scrolling keeps every field reachable when the screen is short or the keyboard is
    // open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag(AddWiFiManuallyScreenTag),
    ) {
        HeaderText()
        // Each field is spaced from the element above it by JupiterDimens.spacing.
        SsidField(
            modifier = Modifier.padding(top = JupiterDimens.spacing),
            ssid = ssid,
            onSsidChange = onSsidChange
        )
        PasswordField(
            modifier = Modifier.padding(top = JupiterDimens.spacing),
            password = password,
            onPasswordChange = onPasswordChange,
            maskPassword = maskPassword,
            onTogglePasswordMask = onTogglePasswordMask
        )
        // Helper text sits between the password field and the bottom spacer.
        HelperText()

        // Leaves 32 dp of empty room at the end of the scrollable content.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun HeaderText() {
    showHeader(title = AppTheme.stringResource(R.string.wifi_addmanually_header))
}

@Composable
private fun HelperText() {
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = AppTheme.stringResource(R.string.wifi_addmanually_password_helper),
        style = AppTheme.typography.bodySmall
    )
}

/** The network name (SSID) field. */
@Composable
private fun SsidField(ssid: String, onSsidChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // The tag resolves to "WiFiAddManually.Ssid" for tests.
    TextFieldWithLabel(
        value = ssid,
        onValueChange = onSsidChange,
        modifier = modifier.fillMaxWidth().testTag("$AddWiFiManuallyScreenTag.Ssid"),
        label = { Text(AppTheme.stringResource(R.string.wifi_addmanually_ssid_label)) },
    )
}

/** The password field; the eye button shows or masks what was typed. */
@Composable
private fun PasswordField(
    password: String,
    onPasswordChange: (String) -> Unit,
    maskPassword: Boolean,
    onTogglePasswordMask: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field is single-line and asks for a password keyboard; masking affects only how the text
    // is drawn, and the value passed on is always the typed text.
    OutlinedTextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = modifier.fillMaxWidth().testTag("$AddWiFiManuallyScreenTag.Password"),
        label = { Text(AppTheme.stringResource(R.string.wifi_addmanually_password_label)) },
        singleLine = true,
        visualTransformation = if (maskPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = onTogglePasswordMask) {
                // The open-eye icon shows while the text is masked and the crossed-out eye while
                // it is shown; the content description is the same in both states.
                Icon(
                    imageVector = if (maskPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = AppTheme.stringResource(R.string.wifi_addmanually_show_password),
                )
            }
        },
    )
}
