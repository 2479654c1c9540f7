/*
 * Renders the change-name panel from values fixed at construction: a snackbar host wraps a page
 * whose header shows a spinner while isLoading is true, above a single-line field that displays
 * currentName and hands every edit to callbacks. The field is disabled while loading and shows
 * error as its supporting text. Whichever of title or name is set is shown once as a short
 * snackbar, and its dismissal is reported through onDismiss.
 */
package app.settings.panel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose.showHeader
import app.ui.compose.JupiterPage
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SnackbarHost
import app.ui.compose.SuccessSnackbar
import app.ui.compose.LabelledTextField
import app.ui.semantics.exposeTestTag
import com.selvozo.crow.R
import kotlinx.coroutines.launch

/**
 * All inputs are private vals, so the screen changes only through a new instance with new values;
 * title drives the success snackbar and name the error snackbar.
 */
class ChangePropertyNameContentScreen(private val modifier: Modifier,
                                      private val title: String?,
                                      private val name: String?,
                                      private val message: String?,
                                      private val isLoading: Boolean,
                                      private val error: String?,
                                      private val currentName: String,
                                      private val callbacks: (String) -> Unit,
                                      private val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke(theme: AppTheme) {

        // Remembered so the same host, and any snackbar it is showing, survives recomposition.
        val snackbarHostState = remember<SnackbarHostState> { SnackbarHostState() }
        // Coroutines in this scope are cancelled when the composable leaves composition, not when
        // the effect key below changes.
        val scope = rememberCoroutineScope()

        SnackbarHost(snackbarHostState = snackbarHostState,
            snackbar = { snackbarData ->
                name?.let {
                    // The error style is chosen whenever name is non-null, not from snackbarData.
                    ErrorSnackbar(
                        snackbarData = snackbarData,
                        modifier = modifier.exposeTestTag()
                    )
                }

                title?.let {
                    // The success style is chosen whenever title is non-null; if both title and
                    // name are set, both composables are emitted for the same data.
                    SuccessSnackbar(
                        snackbarData = snackbarData,
                        modifier = modifier.exposeTestTag()
                    )
                }

            },
            modifier = modifier,
            content = {
                JupiterPage(content = {
                    val modifier =
                        Modifier
                            .padding(bottom = JupiterDimens.spacing)
                            .testTag("ChangePropertyName.Screen")


                    Column(modifier = modifier) {
                        // Header.
                        val headerModifier = Modifier
                            .testTag("ChangePropertyName.Screen.Header")

                        // The subtitle is the formatted resource with message as its argument.
                        showHeader(
                            title = theme.stringResource(R.string.fragment_property_settings_change_panel_name),
                            modifier = headerModifier,
                            subtitle = theme.stringResource(
                                R.string.fragment_property_settings_change_panel_name_subtitle,
                                message
                            ),
                            content = {
                                if (isLoading) {

                                    // Shadows the page modifier, so the spinner gets only its own
                                    // test tag and not the page padding.
                                    val modifier =
                                        Modifier.testTag("ChangePropertyName.Screen.Loading")

                                    CircularProgressIndicator(
                                        modifier = modifier
                                    )
                                }
                            }
                        )

                        // Property Name Field.
                        LabelledTextField(
                            placeholder = null,
                            theme = theme,
                            text = currentName,
                            onValueChange = { text ->
                                callbacks.invoke(text)
                            },
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(top = JupiterDimens.spacing)
                                .testTag("ChangePropertyName.Screen.PanelName"),
                            enabled = !isLoading,
                            label = theme.stringResource(R.string.fragment_property_settings_change_name_field_label),
                            isError = error != null,
                            supportingText = error,
                            readOnly = false,
                            trailingIcon = null,
                            visualTransformation = VisualTransformation.None,
                            keyboardOptions = KeyboardOptions.Default,
                            keyboardActions = KeyboardActions.Default,
                            singleLine = true,
                            maxLines = 1,
                            minLines = 1,
                            shape = OutlinedTextFieldDefaults.shape
                        )
                    }
                })
            })

        // title wins over name: with title "Saved" and name "Failed", "Saved" is shown; with only
        // name set, name is used; with both null, nothing is shown.
        val smsCode: String? = title ?: name
        smsCode?.let {
            // Keyed on the text, so recompositions with the same message do not show it again,
            // while a different message starts a new effect.
            LaunchedEffect(key1 = smsCode) {
                // The snackbar runs in the remembered scope, so a key change cancels only the
                // effect, not a snackbar already queued or showing.
                scope.launch {
                    // Suspends until the snackbar times out after the short duration or is
                    // dismissed, and queues behind any snackbar already showing.
                    when (snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Short)) {
                        // Dismissed covers both timeout and user dismissal, so onDismiss runs once
                        // per shown message.
                        SnackbarResult.Dismissed -> onDismiss()
                        // No action label is passed, so this branch only keeps the when
                        // exhaustive.
                        SnackbarResult.ActionPerformed -> Unit
                    }
                }
            }
        }
    }
}
