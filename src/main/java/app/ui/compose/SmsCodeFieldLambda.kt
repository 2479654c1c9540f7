/*
 * Captures the arguments of an SMS code text field and hands them to SmsCodeTextField when Content
 * is composed. Unlike SmsCodeContentLambda, it sets no ambient text style and carries a
 * supportingText slot. Every stored value is a val, so showing different input needs a new
 * instance.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.selvozo.crow.dialog.smscode.SmsCodeState

/**
 * The leading, trailing, prefix, suffix and supporting slots may be null, and they are forwarded
 * unchanged, null included.
 */
class SmsCodeFieldLambda(
    private val value: TextFieldValue,
    private val smsCodeState: SmsCodeState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val prefix: @Composable (() -> Unit)?,
    private val suffix: @Composable (() -> Unit)?,
    private val supportingText: @Composable (() -> Unit)?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLength: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
) {
    @Composable
    fun Content() {
        // Arguments follow this class's constructor order and are passed by position, so that
        // order must match SmsCodeTextField's parameters. Adjacent Booleans such as enabled and
        // readOnly would still compile if swapped.
        SmsCodeTextField(
            value,
            smsCodeState,
            modifier,
            enabled,
            readOnly,
            textStyle,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            isError,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLength,
            interactionSource,
            shape,
            colors,
            contentPadding,
        )
    }
}
