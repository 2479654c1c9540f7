/*
 * Two small form pieces on the app theme: a title block whose subtitle line appears only when one
 * is given, and an outlined text field fixed to a single line.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/** A page title, with an optional subtitle under it. */
@Composable
fun HeaderTitle(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
    // Adds 16dp above and below the block, after the caller's modifier.
    Column(modifier.padding(vertical = JupiterDimens.medium)) {
        Text(title, style = AppTheme.typography.heading4, color = AppTheme.colors.foreground.primary)
        // A null subtitle leaves the title alone in the column; an empty string still adds an
        // empty Text.
        if (subtitle != null) {
            Text(subtitle, style = AppTheme.typography.bodySmall, color = AppTheme.colors.foreground.secondary)
        }
    }
}

/** A single-line text field with its label. */
@Composable
fun TextFieldWithLabel(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    label: @Composable () -> Unit = {},
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // singleLine is always true here, while callers choose enabling, error state and keyboard
    // behaviour.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = isEnabled,
        label = label,
        isError = isError,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
