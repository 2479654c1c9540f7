package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

/** The screen's [content] with the snackbars of [snackbarHostState], drawn by [snackbar], at its foot. */
@Composable
fun ScreenWithSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbar: @Composable (SnackbarData) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter), snackbar)
    }
}

/** A header: [title] and, under it, its [value] when there is one. */
@Composable
fun ShowHeaderText(title: String, value: String?) {
    Column {
        Text(title, style = AppTheme.typography.heading6, color = AppTheme.colors.foreground.primary)
        value?.let { Text(it, style = AppTheme.typography.bodyNormal, color = AppTheme.colors.foreground.secondary) }
    }
}

/** An outlined text field (the design's field that may carry icons; the callers set none). */
@Composable
fun OutlinedTextFieldWithIcons(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
    )
}
