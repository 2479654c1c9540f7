/*
 * Exposes a view state for the settings screen that starts as loading and follows each emission of
 * the observed panel settings. Every emission clears the loading flag and copies its
 * brameNiaEnabled value into the state. The collection runs in viewModelScope, so it stops when
 * the ViewModel is cleared.
 */
package app.bramenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import panelservice.PanelServiceProvider
import app.panel.ActivePanelFetcher
import app.panel.LayoutNodeSet
import com.selvozo.crow.settings.model.SettingsModel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class BrameNiaSettingsViewModel (
    val settingsRepository: ActivePanelFetcher,
    analytics: LayoutNodeSet,
    val sessionStore: PanelServiceProvider,
) : ViewModel() {

    /**
     * Reads isLoading=true and brameNiaEnabled=false until the first settings emission arrives.
     */
    val uiState =
        MutableStateFlow(
            BrameNiaSettingsViewState(
                isLoading = true,
                brameNiaEnabled = false
            )
        )
    val uiStateFlow: StateFlow<BrameNiaSettingsViewState> = uiState
    /**
     * With no replay and no buffer, an emit with no subscribers is dropped, and with subscribers
     * it suspends until each has received the value.
     */
    val events = MutableSharedFlow<ApiError>()
    val eventsFlow: SharedFlow<ApiError> = events

    init {
        val settingsFlow = analytics.observePanel()
            // Update the view state whenever new settings arrive
            settingsFlow
                .onEach { settingsModel ->
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            brameNiaEnabled = (settingsModel as SettingsModel).brameNiaEnabled)
                    }
                }
                .launchIn(viewModelScope)
    }
}
