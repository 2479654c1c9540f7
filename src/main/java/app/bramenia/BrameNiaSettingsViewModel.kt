package app.bramenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider.PanelServiceProvider
import app.panel.ActivePanelFetcher
import app.panel.LayoutNodeSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class BrameNiaSettingsViewModel (
    private val settingsRepository: ActivePanelFetcher,
    analytics: LayoutNodeSet,
    private val observer: PanelServiceProvider,
) : ViewModel() {

    /**
     * The screen starts loading with quick arming off until the first settings arrive.
     */
    private val mutableViewState =
        MutableStateFlow(
            BrameNiaSettingsViewState(
                loading = true,
                isQuickArmingEnabled = false
            )
        )
    val viewState: StateFlow<BrameNiaSettingsViewState> = mutableViewState
    /**
     * There is no replay or buffer. An event emitted with no collector is dropped, and emit waits
     * for active collectors.
     */
    private val mutableEvents = MutableSharedFlow<BrameNiaSettingsEvent>()
    val events: SharedFlow<BrameNiaSettingsEvent> = mutableEvents

    init {
        // Collection runs in viewModelScope and stops when the ViewModel is cleared.
        val settingsFlow = analytics.observePanel()
            // Update the view state whenever new settings arrive
            settingsFlow
                .onEach { settingsModel ->
                    mutableViewState.update {
                        // Every emission clears loading, not just the first.
                        it.copy(
                            loading = false,
                            isQuickArmingEnabled = settingsModel.brameNiaEnabled)
                    }
                }
                .launchIn(viewModelScope)
    }
}
