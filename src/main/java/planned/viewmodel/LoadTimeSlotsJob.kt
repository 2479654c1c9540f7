/*
 * Fetches time slots and writes exactly one model to modelsState, with isLoading false in both
 * outcomes. A failure sets ERROR_FETCHING, and on success the slots are mapped and those without a
 * start presentation date are dropped.
 */
package planned.viewmodel

import com.selvozo.crow.planned.presentation.model.TimeSlotFailures
import com.selvozo.crow.planned.presentation.model.toPresentationModel
import app.planned.usecase.invoke

internal suspend fun TimeSlotsViewModel.loadTimeSlotsJob() {
    modelsState.value = getTimeSlotsUseCase.invoke().fold(
        { models.copy(isLoading = false, failure = TimeSlotFailures.ERROR_FETCHING) },
        {
            it.map { model -> model.toPresentationModel() }
                .filter { model -> model.startPresentationDate != null }
                .let { timeSlots -> models.copy(timeSlots = timeSlots, isLoading = false) }
        }
    )
}
