/*
 * Confirms the user's chosen time slot by first flagging loading, then launching the confirmation
 * in the view model's coroutine scope.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConfirmTimeSlotAction(private val fragment: TimeSlotsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // When no slot is selected, the action does nothing.
        viewModel.models.timeSlots.firstOrNull { it.selected }?.let { slot ->
            viewModel.modelsState.value = viewModel.models.copy(isLoading = true)
            viewModel.viewModelScope.launch { viewModel.confirmTimeSlot(slot) }
        }
    }
}
