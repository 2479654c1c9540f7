/*
 * Renders the free time slot list for a fragment, handing selection, back and next events to small
 * action objects and tagging the list's semantics.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import app.addcontact.compose.FreeTimeSlotList

internal class TimeSlotsContent(private val fragment: TimeSlotsFragment, private val composeView: ComposeView) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Models are read from the fragment's view model each time this composes.
        FreeTimeSlotList(
            models = fragment.viewModel.models,
            onSelection = TimeSlotSelectionHandler(fragment),
            onBackClick = ViewNavigateUpAction(composeView),
            onNext = ConfirmTimeSlotAction(fragment),
            modifier = Modifier.semantics(mergeDescendants = false, properties = TimeSlotsListSemantics)
        )
    }
}
