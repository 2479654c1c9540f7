/*
 * Builds an outlined Material 3 decoration around a text field's inner input. Its invoke receives
 * the raw innerTextField from a basic text field. It passes that field to
 * OutlinedTextFieldDefaults.DecorationBox along with the stored text, label, icons, supporting
 * text and colors. A new TextFieldLambda is created and invoked on each container call to draw the
 * border and background.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class DecoratedTextFieldLambda(
    private val text: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val readOnly: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val supportingText: (@Composable () -> Unit)?,
    private val colors: TextFieldColors,
    private val shape: Shape
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // DecorationBox reads value to decide, for example, whether the label floats and whether
        // the placeholder shows. isError is fixed to false here and in the container, so the error
        // colors in colors are never chosen.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            colors = colors,
            contentPadding = OutlinedTextFieldDefaults.contentPadding(),
            container = { TextFieldLambda(enabled, readOnly, interactionSource, colors, shape)() }
        )
    }
}
