/*
 * Holds the screen's state in one Compose state object that each change replaces with a copy, so
 * composables reading modelsState recompose. Loading starts from init in viewModelScope through
 * loadTimeSlotsJob; confirmTimeSlot is a suspend function, so its caller supplies the coroutine
 * and waits for the booking.
 */
package planned.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.planned.usecase.GetTimeSlotsUseCase
import app.ui3.SingleLiveEvent
import com.selvozo.crow.planned.presentation.model.FreeTimeSlotModels
import com.selvozo.crow.planned.presentation.model.TimeSlot
import com.selvozo.crow.planned.presentation.model.TimeSlotFailures
import com.selvozo.models.Login
import kotlinx.coroutines.launch
import panelservice.PanelServiceProvider
import repositories.RepositoryHolder
import result.ApiResult

/**
 * The free time slots of the current panel's installation (loaded at once), the one the user
 * picks, and its booking; a booked slot reloads the panel and fires [booked].
 */
class TimeSlotsViewModel(
    isBooked: Boolean,
    private val panelServiceProvider: PanelServiceProvider,
    val getTimeSlotsUseCase: GetTimeSlotsUseCase,
    private val bookTimeSlotUseCase: RepositoryHolder,
    login: Login,
) : ViewModel() {

    val modelsState = mutableStateOf(
        FreeTimeSlotModels(isBooked = isBooked, contactNumber = login.customerServiceNumber, confirmButtonEnabled = false)
    )
    /**
     * A read-only view of the current value; writes go through modelsState.
     */
    val models: FreeTimeSlotModels get() = modelsState.value

    val booked = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch { loadTimeSlotsJob() }
    }

    /** One slot at most is picked; confirming is possible while one is. */
    fun selectTimeSlot(index: Int, selected: Boolean) {
        // With slots [a, b, c], selectTimeSlot(1, true) marks only b, and selectTimeSlot(1, false)
        // clears all three, which disables confirming.
        val timeSlots = models.timeSlots.mapIndexed { i, slot -> slot.copy(selected = selected && i == index) }
        modelsState.value = models.copy(timeSlots = timeSlots, confirmButtonEnabled = timeSlots.any { it.selected })
    }

    suspend fun confirmTimeSlot(slot: TimeSlot) {
        val slotId = slot.slotId
        // A slot without an id is never sent; its null result takes the failure branch.
        val result = if (slotId == null) null else bookTimeSlotUseCase.bookTimeSlot(slot.panelId, slotId)
        if (result is ApiResult.Success) {
            panelServiceProvider.get().setPanelStatus(true)
            // isLoading is cleared on both outcomes; on success booked fires only after the state
            // shows the slot as booked.
            modelsState.value = models.copy(isLoading = false, isBooked = true)
            booked.value = Unit
        } else {
            modelsState.value = models.copy(isLoading = false, failure = TimeSlotFailures.ERROR_BOOKING)
        }
    }
}
