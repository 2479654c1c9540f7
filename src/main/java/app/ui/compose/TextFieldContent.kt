/*
 * Composes a themed text field on top of BasicTextField. invoke picks the modifier by whether a
 * leading icon exists and picks the cursor colour from the theme and the enabled state. It then
 * passes every stored setting to BasicTextField, with a TextFieldDecoration as the decoration.
 * That decoration receives the text, the state flags, the slot content, the colours and the shape.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.u3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.theme.FieldSizes
import app.theme2.AppTheme as JupiterTheme
import kotlin.jvm.internal.Lambda

class TextFieldContent(
    val leadingIcon: (@Composable () -> Unit)?,
    val modifier: Modifier,
    val enabled: Boolean,
    val text: String,
    val onValueChange: (String) -> Unit,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val isError: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val placeholder: @Composable () -> Unit,
    val label: @Composable () -> Unit,
    val prefix: @Composable () -> Unit,
    val suffix: @Composable () -> Unit,
    val colors: u3_2,
    val shape: Shape,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Among bits 0x0b, a value of exactly 2 means not forced and unchanged, so a skipping
        // composer reuses the previous output.
        if ((changed and 0x0b) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // With a leading icon, semantics merges descendants and uses LabeledFieldSemantics before
        // f_2.j is applied. Without one, it adds PlainFieldSemantics and leaves descendants
        // unmerged.
        val resolvedModifier = if (leadingIcon != null) {
            androidx.compose.foundation.layout.f_2.j(
                modifier.semantics(true, LabeledFieldSemantics.INSTANCE),
                0.0f,
                8,
                0.0f,
                0.0f,
                13,
            )
        } else modifier.semantics(false, PlainFieldSemantics.INSTANCE)
        // Both branches then pass through g_2.a with FieldSizes.minWidth and minHeight, so the
        // field gets the same sizing arguments with or without an icon.
        val paddedModifier = androidx.compose.foundation.layout.g_2.a(
            resolvedModifier,
            FieldSizes.minWidth,
            FieldSizes.minHeight,
        )

        val representativeLine = JupiterTheme.colors(composer).palette.accent
        val representativeError = JupiterTheme.colors(composer).palette.content
        // rememberUpdatedState keeps one State across recompositions and only replaces its value.
        // Disabling the field switches the cursor from palette.accent to palette.content without
        // creating new state.
        composer.startReplaceableGroup(-488846152)
        val lineColor = if (!enabled) representativeError else representativeLine
        val cursorColor = rememberUpdatedState(lineColor, composer)
        composer.endReplaceableGroup()
        // A new SolidColor is built on every pass from the current state value.
        val cursorBrush = SolidColor(cursorColor.value)

        // The same text, singleLine, enabled, visualTransformation and interactionSource go to
        // both TextFieldDecoration and BasicTextField, so the decoration and the inner field
        // always see the values of this call.
        val decoration = f0.b_2.c(
            -1026964249,
            composer,
            TextFieldDecoration(
                text,
                singleLine,
                isError,
                visualTransformation,
                interactionSource,
                enabled,
                leadingIcon,
                placeholder,
                label,
                prefix,
                suffix,
                colors,
                shape,
            ),
        )

        BasicTextField(
            text,
            onValueChange,
            paddedModifier,
            singleLine,
            readOnly,
            textStyle,
            keyboardOptions,
            keyboardActions,
            isError,
            minLines,
            maxLines,
            visualTransformation,
            null,
            interactionSource,
            cursorBrush,
            decoration,
            composer,
            0,
            196608,
        )
    }
}
