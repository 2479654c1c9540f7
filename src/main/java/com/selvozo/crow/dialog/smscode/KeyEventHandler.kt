/*
 * Key handler attached to one code field: it rebuilds the whole shared code list and returns
 * whether the event was consumed.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue

// On backspace clears the current digit; if it is already empty, also clears the previous one and moves focus back
internal class KeyEventHandler(
    private val codeState: MutableState<List<TextFieldValue>>,
    private val index: Int,
    private val focusManager: FocusManager
): (KeyEvent) -> Boolean {
    /**
     * Only KeyDown counts, so one backspace press is not handled twice. Returning true consumes
     * the event.
     */
    override fun invoke(event: KeyEvent) =
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace) {
            val newList =
                codeState.value.mapIndexed { i, textFieldValue ->
                    if (i == index - 1 && codeState.value[index].text.isEmpty()) {
                        // Emptiness is read from the old list, so for ["1","2",""] at index 2 the
                        // result is ["1","",""] and focus moves back once.
                        focusManager.moveFocus(FocusDirection.Previous)
                        // At index 0 no element matches index - 1, so focus stays where it is.
                        digitToTextValue(Digit.EMPTY)
                    } else {
                        if (i == index) {
                            digitToTextValue(Digit.EMPTY)
                        } else {
                            textFieldValue
                        }
                    }
                }
            // Assigning a new list to the state is what notifies its observers.
            codeState.value = newList
            true
        } else false

}
