/*
 * Builds a scrollable, centred column inside a snackbar host with an icon, a heading, a message, a
 * second message and a button that calls onSubmit. The message bolds the phone number when one is
 * given and uses a fixed text otherwise. After the column, errorMessageResId maps the state to an
 * optional string resource. When one is found, a LaunchedEffect keyed on the resolved text shows
 * it through the same SnackbarHostState the host draws. All text and styles come from the strings
 * parameter.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterButton as PrimaryButton
import app.ui.compose.SnackbarHost
import kotlinx.coroutines.CoroutineScope
import app.theme2.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ColumnScope.SmsSkeletonContent2(
    modifier: Modifier,
    state: SmsCodeViewModel.SmsCodeError2,
    strings: AppTheme,
    phoneNumber: String?,
    onSubmit: () -> Unit,
) {
    // Remembered so the host and the error effect below share one state across recompositions; a
    // fresh state on each pass would lose the snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    SnackbarHost(snackbarHostState, { ErrorSnackbar(it) }, modifier) {
        // Horizontal padding sits outside verticalScroll, so it narrows the viewport. The bottom
        // padding comes after it, so the 48dp gap belongs to the scrolled content and only appears
        // once the user scrolls to the end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 48.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 48.dp),
        ) {
            Icon(
                painter = painterResource(2131165536),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 52.dp),
            )
            Text(
                text = strings.stringResource(2131953161),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                textAlign = TextAlign.Center,
                style = strings.typography.heading5,
            )
            if (phoneNumber != null) {
                // Splitting the formatted text on the number gives the pieces around it. For
                // example, "Sent to 555 today" split on "555" yields "Sent to " and " today", and
                // the number is put back between them in bold.
                val text = buildAnnotatedString {
                    // The phone number gets its own style; the text before and after it keeps the body style
                    val parts = strings.stringResource(2131953158, phoneNumber).split(phoneNumber)
                    withStyle(strings.typography.bodyLarge.toSpanStyle()) {
                        append(parts.first())
                    }
                    withStyle(strings.typography.bodyLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                        append(phoneNumber)
                    }
                    withStyle(strings.typography.bodyLarge.toSpanStyle()) {
                        append(parts.last())
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = strings.typography.bodyLarge,
                )
            } else {
                // Without a number, a separate resource takes no format argument and the whole
                // text keeps the body style.
                Text(
                    text = strings.stringResource(2131953159),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = strings.typography.bodyLarge,
                )
            }
            Text(
                text = strings.stringResource(2131953160),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                textAlign = TextAlign.Center,
                style = strings.typography.bodyLarge,
            )
            // testTagsAsResourceId exposes the test tag below as a resource id, so UI Automator
            // tests can find this button.
            PrimaryButton(
                onClick = onSubmit,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("SmsCode.Screen.Request"),
            ) {
                Text(text = strings.stringResource(R.string.app_lock_sms_request_action_send))
            }
        }
        // A null resource id means the state has no error to show, so no effect is launched.
        val errorMessage = errorMessageResId(state)?.let { strings.stringResource(it) }
        if (errorMessage != null) {
            // Shows the error of the current state in the snackbar
            val showError: suspend CoroutineScope.() -> Unit = remember(errorMessage) {
                { snackbarHostState.showSnackbar(errorMessage) }
            }
            // Keyed on the message text, the effect runs again only when the text changes. A
            // recomposition with the same error does not show it twice. A new message cancels the
            // running showSnackbar and starts one for the new text.
            LaunchedEffect(errorMessage, block = showError)
        }
    }
}
