package com.selvozo.crow.planned.presentation.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block applied to the time slot list's modifier.
 */
internal object TimeSlotsListSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        M0.y_2.g(semantics, "TimeSlotsList")
    }
}
