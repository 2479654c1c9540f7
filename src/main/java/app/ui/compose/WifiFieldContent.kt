/*
 * Renders a phone-number input as one rounded row: a tappable country-code cell, a divider and a
 * number field, with a validation message below. The code and number are parameters, not local
 * state. Each edit or country choice is validated with CountryPhoneUtils.validatePhoneNumber and
 * reported to viewModel.onPhoneNumberChanged, and it appears once the caller passes the new values
 * back. The remembered error sets both the border colour and the message.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import permanent.detail.ui.AppAccessPhoneHandler
import app.ui.support.CountryPhoneUtils
import app.theme2.AppTheme

/**
 * An extension on AppTheme, so colors and typography come from the receiver.
 */
@Composable
fun AppTheme.WifiFieldContent(
    modifier: Modifier,
    primaryText: String,
    viewModel: AppAccessPhoneHandler,
    secondaryText: String
) {
    // Set by tapping the code cell; only the dialog's onDismiss clears it.
    var isPhoneVisible by remember { mutableStateOf(false) }
    // Validation error for the current number, null while there is none
    val error = remember {
        // Remembered without keys, so this value is computed once. After that, only the two
        // callbacks below update it; outside changes to the parameters do not.
        mutableStateOf(
            if (secondaryText.isBlank() && primaryText.isBlank()) {
                // With neither a code nor a number entered, no error shows until the user edits
                // something.
                null
            } else {
                CountryPhoneUtils.validatePhoneNumber(secondaryText, primaryText)
            }
        )
    }
    val shape = RoundedCornerShape(12.dp)
    // IntrinsicSize.Min lets the fillMaxHeight code cell and the divider match the text field's
    // height. The cell and the field split the width left after the divider by weights 0.4 and 1,
    // so 280dp becomes 80dp and 200dp.
    Row(
        modifier = modifier
            .clip(shape)
            .height(IntrinsicSize.Min)
            .background(colors.surface.primary)
            .border(
                1.dp,
                if (error.value != null) colors.stroke.error else colors.stroke.primary,
                RoundedCornerShape(12.dp)
            )
    ) {
        // Country code picker
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.4f)
                .clickable { isPhoneVisible = true }
        ) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                Text(
                    text = secondaryText,
                    modifier = Modifier.wrapContentWidth().weight(1f),
                    textAlign = TextAlign.Center,
                    style = typography.body
                )
                Icon(
                    painter = painterResource(2131165490),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .size(10.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        VerticalDivider(
            modifier = Modifier.height(16.dp).align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = colors.stroke.primary
        )
        // Validates the new number against the current code before reporting both. NumberPassword
        // gives a numeric keypad, and with no visualTransformation the digits stay visible.
        // Transparent indicators leave the row border as the only outline.
        TextField(
            value = primaryText,
            onValueChange = { number ->
                error.value = CountryPhoneUtils.validatePhoneNumber(secondaryText, number)
                viewModel.onPhoneNumberChanged(secondaryText, number)
            },
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            textStyle = typography.body,
            placeholder = { PhoneNumberPlaceholder(this@WifiFieldContent) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colors.surface.primary,
                unfocusedContainerColor = colors.surface.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
    if (isPhoneVisible) {
        // A chosen code is validated against the current number, so the border and message follow
        // the new country.
        CountryCodeDialog(
            onDismiss = { isPhoneVisible = false },
            onCountrySelected = { code ->
                error.value = CountryPhoneUtils.validatePhoneNumber(code, primaryText)
                viewModel.onPhoneNumberChanged(code, primaryText)
            }
        )
    }
    // Shown under the row in the error stroke colour, after localizedString resolves it.
    error.value?.let { message ->
        Text(
            text = localizedString(message),
            modifier = Modifier.padding(start = 4.dp, top = 8.dp),
            color = colors.stroke.error,
            style = typography.caption
        )
    }
}
