/*
 * Builds an OutlinedTextField from two composable slots: one wraps TextFieldValueContent with the
 * value, placeholder and cursor settings, the other wraps TextFieldHintContent with the hint, line
 * limits, focus colors and text style.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import design.ThemeScope

@Composable
internal fun OutlinedTextFieldContent(
    leadingIcon: @Composable () -> Unit,
    modifier: Modifier,
    trailingIcon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    value: String,
    placeholder: @Composable () -> Unit,
    enabled: Boolean,
    cursorColor: Long,
    theme: ThemeScope,
    placeholderStyle: TextStyle,
    singleLine: Boolean,
    focusedColor: Long,
    unfocusedColor: Long,
    hint: String,
    maxLines: Int,
    textStyle: TextStyle
) {

    // Arguments are positional, so their order must match the callee's parameter list; the
    // remaining slots pass through unchanged.
    OutlinedTextField(
        {
            TextFieldValueContent(value, placeholder, enabled, cursorColor, theme, placeholderStyle)
        },
        leadingIcon,
        modifier,
        trailingIcon,
        {
            TextFieldHintContent(enabled, theme, singleLine, focusedColor, unfocusedColor, hint, maxLines, textStyle)
        },
        label
    )
}
