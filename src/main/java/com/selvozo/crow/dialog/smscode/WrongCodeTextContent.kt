/*
 * Shows a centred red error line below the code fields, inside an animated-visibility scope. Its
 * text is resolved through the theme's string lookup.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import app.theme2.AppTheme

@Composable
internal fun AnimatedVisibilityScope.WrongCodeTextContent(
    state: SmsCodeViewModel.SmsCodeError2,
    strings: AppTheme
) {
    // When errorMessageResId returns null for this state, a fixed fallback string resource is
    // shown instead.
    val errorTextRes = errorMessageResId(state) ?: R.string.sms_code_wrong_computer_letter
    Text(
        text = strings.stringResource(errorTextRes),
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .testTag("SmsCode.Screen.WrongCode"),
        color = AppTheme.colors.red.primary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodySmall
    )
}
