package planned.viewmodel

import com.selvozo.crow.planned.presentation.model.TimeSlotFailures
import com.selvozo.crow.planned.presentation.model.toPresentationModel

internal suspend fun TimeSlotsViewModel.loadTimeSlotsJob() {
    state.value = getTimeSlotsUseCase.invoke().fold(
        { uiState.copy(error = TimeSlotFailures.ERROR_FETCHING) },
        {
            // Slots that have no start presentation date after mapping are dropped.
            it.map { model -> model.toPresentationModel() }
                .filter { model -> model.startPresentationDate != null }
                .let { timeSlots -> uiState.copy(timeSlots = timeSlots, isLoading = false) }
        }
    )
}
