package com.selvozo.crow.planned.presentation.ui.fragment

/** Picks the slot at the given position (or drops the pick) on the fragment's view model. */
class TimeSlotSelectionHandler(private val fragment: TimeSlotsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, selected: Boolean) {
        fragment.viewModel.selectTimeSlot(index, selected)
    }
}
