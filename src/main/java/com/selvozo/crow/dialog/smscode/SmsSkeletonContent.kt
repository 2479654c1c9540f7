/*
 * Draws a six-box SMS code entry screen with a title, an error message, and a button that asks for
 * a new code. Each keystroke rebuilds the shared digits list, reports the joined code through
 * onCodeChange, and then moves focus forward or calls onCodeComplete on the last box. Backspace on
 * an empty box steps back. A WrongCodeError state wipes the boxes and refocuses the first one.
 * focusedIndex records the last focused box so focus can return to it after shouldRequestFocus is
 * set or the window regains focus; it must stay within 0..5.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import androidx.compose.material3.OutlinedTextField as BasicTextFieldCore
import app.ui.compose.JupiterOutlinedButton
import app.theme2.scaledTextStyle
import app.theme2.AppTheme

@Composable
fun ColumnScope.SmsSkeletonContent(
    theme: AppTheme,
    uiState: SmsCodeViewModel.SmsCodeError2,
    isLoading: Boolean,
    focusedIndex: MutableIntState,
    onCodeChange: (String) -> Unit,
    onCodeComplete: () -> Unit,
    shouldRequestFocus: MutableState<Boolean>,
    onRequestCode: () -> Unit
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        text = theme.stringResource(R.string.smsTitle),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyLarge,
    )
    // One TextFieldValue per box, kept across recompositions; every box starts and is reset from
    // digitToTextValue(Digit.EMPTY).
    val digits = remember { mutableStateOf(List(6) { digitToTextValue(Digit.EMPTY) }) }
    // One FocusRequester per box, so focus can be sent to a box by index.
    val focusRequesters = remember { List(6) { FocusRequester() } }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 24.dp)
    ) {
        val focusManager = LocalFocusManager.current
        // The loop bound and the indexes 5 and 0..5 below all assume exactly six boxes, matching
        // the size of digits and focusRequesters.
        for (i in 0 until 6) {
            // Remember which code field currently holds the focus
            val onFocusChanged: (FocusState) -> Unit = remember(i) {
                { state -> if (state.isFocused) focusedIndex.intValue = i }
            }
            BasicTextFieldCore(
                value = digits.value[i],
                onValueChange = { value ->
                    // A digit typed into a filled field replaces it; a whole code pasted stays.
                    val text = if (value.text.length == 2) {
                        // If a box holds "3" and the user types 7 after it, the text is "37" with
                        // the cursor at 2, so index 1 gives "7". A cursor at 0 gives index -1, and
                        // the last character is used instead.
                        value.text.getOrElse(value.selection.start - 1) { value.text.last() }.toString()
                    } else {
                        // An empty text after a delete, or a longer pasted text, is stored as it
                        // is.
                        value.text
                    }
                    val single = value.copy(text = text, selection = TextRange(text.length), composition = null)
                    val updated = digits.value.toMutableList()
                    updated[i] = single
                    digits.value = updated
                    onCodeChange(updated.joinToString("") { it.text })
                    if (single.text.isNotEmpty()) {
                        // onCodeChange has already sent the full joined code, so onCodeComplete
                        // can rely on it. A cleared box moves no focus.
                        if (i == 5) onCodeComplete() else focusManager.moveFocus(FocusDirection.Next)
                    }
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
                    .focusRequester(focusRequesters[i])
                    .focusProperties {
                        // Linking each box to its neighbours makes Previous and Next moves go to
                        // the box next to it instead of the next thing on screen.
                        if (i > 0) previous = focusRequesters[i - 1]
                        if (i < 5) next = focusRequesters[i + 1]
                    }
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace &&
                            digits.value[i].text.isEmpty()
                        ) {
                            // Only the cursor moves back; the previous box keeps its digit until
                            // it is edited.
                            focusManager.moveFocus(FocusDirection.Previous)
                            // Returning true consumes the Backspace, so the empty box gets no
                            // further handling of it.
                            true
                        } else {
                            // Other keys, and Backspace in a filled box, are passed on so normal
                            // editing works.
                            false
                        }
                    }
                    .onFocusChanged(onFocusChanged)
                    .testTag("SmsCode.Screen.CodeField$i"),
                enabled = !isLoading,
                textStyle = scaledTextStyle(AppTheme.typography.heading5.copy(textAlign = TextAlign.Center)),
                isError = uiState == SmsCodeViewModel.SmsCodeError2.WrongCodeError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(errorBorderColor = AppTheme.colors.red.primary),
            )
        }

        // Clear digits on error in SMS mode
        if (uiState == SmsCodeViewModel.SmsCodeError2.WrongCodeError) {
            digits.value = digits.value.map { digitToTextValue(Digit.EMPTY) }
        }

        // Keyed on uiState, so focus returns to the first box once each time the state changes
        // into WrongCodeError.
        LaunchedEffect(uiState) {
            if (uiState == SmsCodeViewModel.SmsCodeError2.WrongCodeError) {
                focusRequesters.first().requestFocus()
            }
        }
    }

    // The message shows for every state except SmsCodeOk and animates in and out as the state
    // changes.
    AnimatedVisibility(visible = uiState != SmsCodeViewModel.SmsCodeError2.SmsCodeOk) {
        WrongCodeTextContent(state = uiState, strings = theme)
    }

    Text(
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
        text = theme.stringResource(R.string.smsResendSMS),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodySmall,
    )

    // Request a new code
    JupiterOutlinedButton(
        onClick = {
            digits.value = List(6) { digitToTextValue(Digit.EMPTY) }
            focusRequesters.first().requestFocus()
            onRequestCode()
        },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 16.dp)
            .testTag("SmsCode.Screen.Request"),
        enabled = !isLoading,
    ) {
        Text(
            text = theme.stringResource(2131952233),
            style = AppTheme.typography.bodyLarge,
        )
    }
    // The weighted spacer takes the leftover column height, pushing the content above it to the
    // top.
    Spacer(modifier = Modifier.weight(1f))

    if (shouldRequestFocus.value && !isLoading) {
        // The key is the remembered list, which does not change, so this effect runs once each
        // time the branch enters composition. Clearing the flag removes the branch, so the next
        // request starts a fresh effect.
        LaunchedEffect(focusRequesters) {
            // Calling this with focusedIndex outside 0..5 would throw an index error.
            focusRequesters[focusedIndex.intValue].requestFocus()
            shouldRequestFocus.value = false
        }
    }

    // Restore the focused field whenever the window regains focus
    val windowInfo = LocalWindowInfo.current
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits each time the window focus value changes, and collection lasts as
        // long as this content is composed.
        snapshotFlow { windowInfo.isWindowFocused }.collect { isFocused ->
            if (isFocused) {
                focusRequesters[focusedIndex.intValue].requestFocus()
            }
        }
    }
}
