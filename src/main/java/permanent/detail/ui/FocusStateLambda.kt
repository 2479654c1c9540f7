/*
 * Builds a focus listener that mirrors whether the field is focused into a boolean state.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun focusStateLambda(f: MutableState<Boolean>): (FocusState) -> Unit = { f.value = it.isFocused }
