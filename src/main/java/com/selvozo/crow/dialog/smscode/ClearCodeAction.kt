/*
 * Resets every code field to the Digit.EMPTY value, moves focus back to the first field, then
 * calls onCleared.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

private class ClearCodeAction(
    private val digits: List<FocusRequester>,
    private val onCleared: ()->Unit,
    private val codeState: MutableState<List<TextFieldValue>>
): Function0<Unit> {
    override fun invoke() {
        codeState.value = codeState.value.map { digitToTextValue(Digit.EMPTY) }
        // first() throws on an empty list, so digits must hold at least one requester.
        digits.first().requestFocus()
        onCleared()
    }
}
