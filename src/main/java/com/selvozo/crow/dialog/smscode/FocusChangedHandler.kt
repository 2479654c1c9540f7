/*
 * Focus callback for one code field: when the field gains focus, it writes its index into the
 * shared focused-index state; losing focus changes nothing.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

internal class FocusChangedHandler(
    private val index: Int,
    private val focusedIndex: MutableIntState
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            focusedIndex.intValue = index
        }
    }
}
