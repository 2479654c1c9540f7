/*
 * Captures every argument an SMS code field layout needs and replays them later from Content.
 * Content makes the theme's input typography the ambient text style, then calls
 * SmsCodeTextFieldLayout with all the stored values. The class keeps no state of its own, and each
 * value is fixed when it is constructed.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.selvozo.crow.dialog.smscode.SmsCodeState
import app.theme2.AppTheme

/**
 * Every slot lambda here is non-null, unlike the nullable slots of SmsCodeFieldLambda. A caller
 * with nothing to show in a slot must pass an empty lambda.
 */
class SmsCodeContentLambda(
    private val content: @Composable () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val value: TextFieldValue,
    private val smsCodeState: SmsCodeState,
    private val singleLine: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val isError: Boolean,
    private val maxLength: Int,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val prefix: @Composable () -> Unit,
    private val suffix: @Composable () -> Unit,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val shape: Shape,
) {
    @Composable
    fun Content() {
        // The field text uses the theme's input style
        ProvideTextStyle(AppTheme.typography.input) {
            // Arguments are passed by position, so their order must match SmsCodeTextFieldLayout's
            // parameter list. The explicit textStyle is passed as well as the ambient style set
            // above.
            SmsCodeTextFieldLayout(
                content,
                modifier,
                enabled,
                value,
                smsCodeState,
                singleLine,
                readOnly,
                textStyle,
                keyboardOptions,
                keyboardActions,
                isError,
                maxLength,
                visualTransformation,
                interactionSource,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                colors,
                contentPadding,
                shape,
            )
        }
    }
}
