/*
 * Loads humidity for every panel id that the panel repository emits and exposes the outcome as a
 * StateFlow of loading, error or success. The init block collects eagerly in viewModelScope, so
 * loading starts at construction and ends when the view model is cleared. Screen actions put
 * events on a buffered channel for the fragment layer.
 */
package com.selvozo.crow.home.products.humidity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.Login
import humidity.HumidityOrderStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import result.ApiResult
import app.repository.PanelService as PanelRepository
import domain.core.TrackMiniAppEventUseCase

internal class HumidityViewModel(
    panelRepository: PanelRepository,
    login: Login,
    internal val humidityApi: HumidityOrderStore,
    @Suppress("UnusedPrivateProperty")
    internal val router: TrackMiniAppEventUseCase,
) : ViewModel() {

    internal val customerServiceNumber = login.customerServiceNumber
    private val mutableState: MutableStateFlow<HumidityUiState> =
        MutableStateFlow(HumidityUiState.Loading)
    val state: StateFlow<HumidityUiState> = mutableState
    private val propertyIdInput = MutableStateFlow<HumidityUiState?>(null)
    val propertyIds = propertyIdInput
    /**
     * The buffered channel lets trySend in SettingsClickedAction succeed without suspending until
     * the buffer fills, and each event reaches only one receiver.
     */
    internal val events = Channel<HumidityOrderingEvent>(Channel.BUFFERED)

    /**
     * The shared flow from shareIn is discarded and only its onEach side effects matter, so zero
     * replay is enough; Eagerly starts the collection at once.
     */
    init {
        // Every new panel id resets the state to loading and then loads its humidity.
        panelRepository.dataSource.panelsFlow
            .onEach { mutableState.update { HumidityUiState.Loading } }
            .onEach { propertyId -> mutableState.update { fetchHumidity(propertyId) } }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    /**
     * Suspends for the API call inside the state update. A failure keeps its error and a success
     * keeps the returned value.
     */
    private suspend fun fetchHumidity(propertyId: String): HumidityUiState {
        return when (val result = humidityApi.storage.getPropertyHumidity(propertyId)) {
            is ApiResult.Failure -> HumidityUiState.Error(result.error)
            is ApiResult.Success -> HumidityUiState.Success(result.value)
        }
    }
}
