/*
 * Builds an outlined text field from BasicTextField plus Material3's outlined decoration box and
 * container, so the cursor brush and outline shape can be set directly. The caller owns the text:
 * each edit is sent to codeState and is shown only once it comes back in as value. The isActive
 * flag steers both the cursor color and the isError state of the decoration and container, so the
 * label, outline and cursor change together.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import androidx.compose.runtime.rememberUpdatedState

// Outlined text field built on BasicTextField, with a themed cursor color and an outlined decoration box
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedCodeFieldContent(
    leadingContent: (@Composable () -> Unit)?,
    modifier: Modifier,
    isActive: Boolean,
    value: TextFieldValue,
    codeState: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    placeholder: @Composable (() -> Unit) ?,
    label: @Composable (() -> Unit) ?,
    prefix: @Composable (() -> Unit) ?,
    suffix: @Composable (() -> Unit) ?,
    textFieldColors: TextFieldColors,
    contentPadding: PaddingValues,
    fieldShape: Shape
) {
    // With leading content, semantics are merged first and space is left above the field
    val fieldModifier = modifier.let {
        // Padding comes before defaultMinSize, so the minimum applies inside the 8dp and a field
        // with leading content is at least MinHeight plus 8dp tall.
        if (leadingContent != null) {
            it.semantics(mergeDescendants = true) {}.padding(top = 8.dp)
        } else {
            // Without leading content, the caller's modifier only gains the minimum width and
            // height.
            it
        }
    }.defaultMinSize(minWidth = OutlinedTextFieldDefaults.MinWidth, minHeight = OutlinedTextFieldDefaults.MinHeight)

    val accentColor = AppTheme.colors.foreground.action
    val highlightColor = AppTheme.colors.foreground.negative

    // The state's value is read directly into the brush below, so each recomposition builds a
    // SolidColor from the current isActive: the action color when true, the negative color when
    // false.
    val cursorColor = rememberUpdatedState(if (isActive) accentColor else highlightColor)

    // The decoration box gets the same enabled, singleLine, visualTransformation and
    // interactionSource as the inner field, so placeholder, label and focus styling follow the
    // field's real state, and value.text decides whether the field counts as empty for the label
    // and placeholder.
    BasicTextField(
        value = value,
        onValueChange = codeState,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor.value),
        decorationBox = @Composable { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isActive,
                placeholder = placeholder,
                label = label,
                leadingIcon = leadingContent,
                prefix = prefix,
                suffix = suffix,
                colors = textFieldColors,
                contentPadding = contentPadding,
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = enabled,
                        isError = isActive,
                        interactionSource = interactionSource,
                        colors = textFieldColors,
                        shape = fieldShape
                    )
                }
            )
        }
    )
}
