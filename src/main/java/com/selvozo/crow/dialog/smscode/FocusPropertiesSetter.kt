/*
 * Sets a field's previous and next focus targets to its neighbours in the requester list, clamped
 * at both ends.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.math.max
import kotlin.math.min

internal class FocusPropertiesSetter(
    private val focusRequesters: List<FocusRequester>,
    private val index: Int
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        val previousIndex = max(0, index - 1)
        focusProperties.previous = focusRequesters[previousIndex]
        // Clamping at 5 needs at least six requesters. Index 5 points next to itself, and index 0
        // points previous to itself.
        focusProperties.next = focusRequesters[min(5, index + 1)]
    }
}
