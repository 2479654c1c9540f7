package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import app.theme2.AppTheme

/**
 * Themed wrapper over OutlinedTextField. A null label, placeholder or supportingText
 * becomes a null slot rather than an empty composable.
 */
@Composable
fun LabelledTextField(
    label: String?,
    supportingText: String?,
    placeholder: String?,
    theme: AppTheme,
    text: String,
    onValueChange: Function1<String, Unit>,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Shape
) {
    // The error container uses the normal surface colour, so an error shows only through the
    // border and text. Unfocused and disabled borders share foreground.tertiary. Focused and error
    // borders keep the library defaults.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label?.let { labelText ->
            @Composable { StyledTextContent(theme, labelText) }
        },
        placeholder = placeholder?.let { placeholderText ->
            @Composable { StyledTextContent2(theme, placeholderText) }
        },
        trailingIcon = trailingIcon,
        supportingText = supportingText?.let { supporting ->
            @Composable { SubtitleTextContent(theme, supporting) }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = theme.colors.background.primary,
            unfocusedContainerColor = theme.colors.background.primary,
            disabledContainerColor = theme.colors.background.disabled,
            errorContainerColor = theme.colors.background.primary,
            cursorColor = theme.colors.foreground.action,
            unfocusedBorderColor = theme.colors.foreground.tertiary,
            disabledBorderColor = theme.colors.foreground.tertiary
        )
    )
}
