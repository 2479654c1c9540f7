/*
 * Loads planned-installation data into LiveData and lets the user choose a property contact.
 * Construction triggers a load, and both loadPlannedInstallationData and onUserSelected end in
 * updatePlannedInstallationData. That method sets the panel status, fetches the installation data,
 * and then either publishes a presentation model or emits an ApiError on errors. Telephone changes
 * and navigation states travel through SingleLiveEvent holders.
 */
package planned.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.raise.either
import com.selvozo.crow.planned.domain.model.PlannedInstallationDomainModel
import com.selvozo.crow.planned.presentation.model.PlannedInstallationModel
import com.selvozo.crow.planned.presentation.model.toPresentationModel
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ui3.SingleLiveEvent
import panelservice.PanelServiceProvider
import app.planned.usecase.GetPlannedInstallationDataUseCase
import app.planned.usecase.invoke
import app.planned.usecase.SetPropertyContactUseCase

class PlannedInstallationViewModel(
    private val login: Login,
    private val repository: GetPlannedInstallationDataUseCase,
    private val loader: SetPropertyContactUseCase,
    private val sessionProvider: PanelServiceProvider
) : ViewModel() {

    private val _installationState = MutableLiveData<PlannedInstallationModel>()
    val installationStateView: LiveData<PlannedInstallationModel> = _installationState

    /**
     * With no replay or buffer, emit suspends until current collectors take the error, and an
     * error emitted while nobody collects is lost.
     */
    private val _errorChannel = MutableSharedFlow<ApiError>()
    val errors = _errorChannel

    private val _navigation = SingleLiveEvent<TimeSlotsState>()
    val navigationFlow = _navigation

    private val _telephone = SingleLiveEvent<String?>()
    val telephoneView = _telephone

    val onTelephoneChanged: (String) -> Unit = { telephone -> _telephone.value = telephone }

    /**
     * Sets isLoading on the current model before resolving the user at userIndex. When there is no
     * model or no availableUsers list, it returns before launching a coroutine.
     */
    val onUserSelected: (Int) -> Unit = usersUse@{ userIndex ->
        _installationState.value = _installationState.value?.let { plannedInstallationModel -> plannedInstallationModel.copy(isLoading = true) }
        val userId = _installationState.value?.availableUsers?.get(userIndex)?.userId ?: return@usersUse
        viewModelScope.launch {
            when (val result = loader.invoke(SetPropertyContactUseCase.SetPropertyContactParams(userId))) {
                is Either.Right -> updatePlannedInstallationData()
                is Either.Left -> _errorChannel.emit(result.value)
            }
            // This copies whichever model is current after the branch, which on success is the
            // freshly mapped one, so only its loading flag changes.
            _installationState.value = _installationState.value?.let { plannedInstallation -> plannedInstallation.copy(isLoading = false) }
        }
    }

    init {
        loadPlannedInstallationData()
    }

    fun loadPlannedInstallationData() {
        viewModelScope.launch {
            // A fresh model replaces the old one, so earlier data is not kept while reloading.
            _installationState.value = PlannedInstallationModel(isLoading = true)
            updatePlannedInstallationData()
        }
    }

    /**
     * The panel status is set to true before the installation data is fetched. If either call
     * returns null, neither the state nor the errors are touched.
     */
    private suspend fun updatePlannedInstallationData() {
        val panelResult = sessionProvider.get().setPanelStatus(true)
        val plannedInstallationResult = repository.invoke()
        if (panelResult != null && plannedInstallationResult != null) {
            // The either block stops at the first raise, so a panel error is reported ahead of an
            // installation error, and the panel value is dropped after this check.
            val result = either<ApiError, Pair<Any?, PlannedInstallationDomainModel>> {
                Pair(
                    panelResult.fold({ raise(it) }, { it }),
                    plannedInstallationResult.fold({ raise(it) }, { it })
                )
            }

            when (result) {
                is Either.Right -> _installationState.value = result.value.second.toPresentationModel(login.customerServiceNumber)
                is Either.Left -> _errorChannel.emit(result.value)
            }
        }
    }

    sealed class TimeSlotsState {
        /**
         * The hand-written equals and hashCode compare only isBooked, so two instances with the
         * same flag are equal.
         */
        class BookedTimeSlots(val isBooked: Boolean): TimeSlotsState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BookedTimeSlots) return false

                return isBooked == other.isBooked
            }

            override fun hashCode(): Int {
                return isBooked.hashCode()
            }

            override fun toString(): String {
                return "TimeSlots(isBooked=$isBooked)"
            }
        }
        object NoTimeSlots: TimeSlotsState()
    }
}
