/*
 * Handles an edit to one code field. It takes the last typed character and writes its digit into
 * this field's slot of the code list shared by all fields. While any slot is still empty, it calls
 * onCodeIncomplete and moves focus on. Once every slot is filled, it raises the error flag and
 * passes the joined code to onValueChange.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

private class DigitInputHandler(
    private val index: Int,
    private val onValueChange: (String)->Unit,
    private val onCodeIncomplete: ()->Unit,
    private val focusManager: FocusManager,
    private val codeState: MutableState<List<TextFieldValue>>,
    private val errorVisible: MutableState<Boolean>
): Function1<TextFieldValue, Unit> {
    override fun invoke(typedTxt: TextFieldValue) {
        // Only the last character counts, so if the field text is "37" the digit comes from '7'.
        val typedChar = typedTxt.text.lastOrNull()
        val typedDigit = charToDigit(typedChar)
        // Update the code only if the digit has actually changed
        val digits = codeState.value
        val currentDigit = charToDigit(digits[index].text.lastOrNull())
        // If the edit leaves the same digit, nothing happens: no state write, no focus move and no
        // callbacks.
        if( currentDigit != typedDigit ) {
            codeState.value = digits.mapIndexed { i, prev->
                if( i == index ) {
                    digitToTextValue(typedDigit)
                }
                else {
                    prev
                }
            }

            val hasEmpty = codeState.value.any { it.text == Digit.EMPTY.toString() }
            if( hasEmpty ) {
                // Code not complete yet: move on to the next digit field
                onCodeIncomplete()
                focusManager.moveFocus(FocusDirection.Next)
                return
            }

            errorVisible.value = true

            // Joins the field texts in index order, e.g. "1","2","3","4" gives "1234".
            val code = codeState.value.fold(initial = "", operation = { acc, s-> acc + s.text })
            onValueChange(code)
        }
    }
}
