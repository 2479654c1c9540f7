/*
 * Sets a fixed test tag on the time slot list's semantics so it can be found by that tag.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object TimeSlotsListSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "TimeSlotsList"
    }
}
