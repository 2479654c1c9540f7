package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import app.theme2.AppTheme

/**
 * Themed wrapper over OutlinedTextFieldWithIcons. A null label, placeholder or supportingText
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
    // border and text. Unfocused and disabled borders share stroke.secondary. Focused and error
    // borders keep the library defaults.
    OutlinedTextFieldWithIcons(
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
            focusedContainerColor = theme.colors.surface.primary,
            unfocusedContainerColor = theme.colors.surface.primary,
            disabledContainerColor = theme.colors.surface.disabled,
            errorContainerColor = theme.colors.surface.primary,
            cursorColor = theme.colors.stroke.accent,
            unfocusedBorderColor = theme.colors.stroke.secondary,
            disabledBorderColor = theme.colors.stroke.secondary
        )
    )
}
