/*
 * Draws the outlined container, meaning the border and background, behind a decorated text field.
 * DecoratedTextFieldLambda builds one of these for its container slot and invokes it immediately.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Container slot for DecoratedTextFieldLambda. It forwards enabled, the interaction
 * source, colors and shape to BasicTextFieldCore.
 */
class TextFieldLambda(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // ContainerBox picks its border color and width from enabled and from the focus state
        // reported by interactionSource. The error state is fixed off.
        OutlinedTextFieldDefaults.ContainerBox(enabled, isError = false, interactionSource, colors, shape)
    }
}
