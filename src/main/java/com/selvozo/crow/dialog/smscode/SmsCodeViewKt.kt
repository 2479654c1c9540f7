/*
 * Builds the two SMS code dialog screens, plus helpers that turn error states and digits into UI
 * values. Both screens wrap their content in SmsActionButton, so a click on that Button calls
 * onCancel. The enter-code screen keeps two remembered state holders and hands them to
 * SmsSkeletonContent. While isLoading is true, it also shows SmsCodeProgress centered over that
 * content. errorMessageResId, digitToTextValue and charToDigit are pure mappings with no shared
 * state.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import app.theme2.AppTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.SmsCodeViewModel.SmsCodeError2
import app.theme2.ContentSlot as JupiterContext

@Composable
fun SmsEnterCodeScreen(
    errorState: SmsCodeError2,
    isLoading: Boolean,
    onCancel: () -> Unit,
    onCheckCode: (String) -> Unit,
    onIntroducingNewCode: () -> Unit,
    modifier: Modifier = Modifier,
    onRequestCode: () -> Unit
) = JupiterContext {
    // Both holders survive recomposition but reset when this screen leaves composition. Neither is
    // written here; they are only passed down to SmsSkeletonContent.
    val showError = remember { mutableStateOf(false)}
    val attempts = remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        SmsActionButton(onActionClick = onCancel) {
            Column {
                SmsSkeletonContent(
                    theme = AppTheme,
                    uiState = errorState,
                    isLoading = isLoading,
                    focusedIndex = attempts,
                    onCodeChange = onCheckCode,
                    onCodeComplete = onIntroducingNewCode,
                    shouldRequestFocus = showError,
                    onRequestCode = onRequestCode
                )
            }
        }
        // Loading overlay centered above the code content
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(Alignment.Center)
        ) {
            SmsCodeProgress()
        }
    }
}

@Composable
fun SmsRequestCodeScreen(
    errorState: SmsCodeError2,
    phoneNumber: String,
    onCancel: () -> Unit,
    onRequestCode: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) = JupiterContext {
    SmsActionButton(onActionClick = onCancel) {
        Column {
            // The arguments are positional, so reordering them changes which parameter receives
            // each value.
            SmsSkeletonContent2(modifier, errorState, AppTheme, phoneNumber, onRequestCode)
        }
    }
}

@Composable
fun SmsActionButton(
    onActionClick: () -> Unit,
    content: @Composable () -> Unit,
) = JupiterContext {
    Button(onClick = onActionClick) {
        content()
    }
}

/**
 * Maps each error state to a string resource id; for example, TooManyAttemptsError gives
 * R.string.global_error_too_many_attempts. SmsCodeOk yields null, and SmsCodeErrorMessage supplies
 * its own errorMsg id.
 */
fun errorMessageResId(errorState: SmsCodeError2): Int? =
    when (errorState) {
        SmsCodeError2.WrongCodeError -> R.string.global_error_sms_code
        SmsCodeError2.SmsCodeOk -> null
        SmsCodeError2.TooManyAttemptsError -> R.string.global_error_too_many_attempts
        SmsCodeError2.UserBlockedError -> R.string.global_error_user_blocked
        is SmsCodeError2.SmsCodeErrorMessage -> errorState.errorMsg
    }

/**
 * Puts a collapsed cursor after the last character, so a one-character string places it at offset
 * 1 with nothing selected.
 */
fun digitToTextValue(digit: Digit) = digit.run {
    TextFieldValue(
        text = toString(),
        selection = TextRange(toString().length)
    )
}

/**
 * Any character outside '0'..'9', including null, falls through to Digit.EMPTY; for example, both
 * 'a' and ' ' yield EMPTY.
 */
fun charToDigit(char: Char?): Digit =
    when (char) {
        '0' -> Digit.ZERO
        '1' -> Digit.ONE
        '2' -> Digit.TWO
        '3' -> Digit.THREE
        '4' -> Digit.FOUR
        '5' -> Digit.FIVE
        '6' -> Digit.SIX
        '7' -> Digit.SEVEN
        '8' -> Digit.EIGHT
        '9' -> Digit.NINE
        else -> Digit.EMPTY
    }
