package dalsatro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PanelService
import app.repository.SettingsRepository
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * ViewModel for video consent dialogs.
 * Holds the selected consent and loading state, and a flow of one-time actions.
 */
class DalsaTroViewModel(
    /** Panel service for panel-related operations */
    internal val panelRepository: PanelService,
    internal val repository: SettingsRepository
) : ViewModel() {

    /** Internal mutable state flow for consent loading state */
    private val _state = MutableStateFlow(ConsentLoading(null, false))
    
    /** Public read-only state flow exposing the consent loading state */
    val stateFlow: StateFlow<ConsentLoading> = _state
    
    /** Internal shared flow for the consent updates' one-time results (the consent given, or the error) */
    internal val events = MutableSharedFlow<ApiResult<ApiError, Boolean>>()
    
    /** Public read-only shared flow for observing ViewModel actions */
    val eventFlow: SharedFlow<ApiResult<ApiError, Boolean>> = events

    /**
     * Sets the video consent selection and loading state.
     *
     * @param selected The selected video consent option, null to reset
     * @param loading Whether the consent operation is in progress
     */
    fun setConsent(selected: DalsaTro?, loading: Boolean) {
        // update retries the copy if another thread changed the state meanwhile, so concurrent
        // calls never lose a write. Both fields are always replaced together. Passing null and
        // false, as the fragment's failure handler does, returns to the initial state.
        _state.update { it.copy(selected = selected, loading = loading) }
    }

    /**
     * Sends the chosen consent with the code the user has just entered, in the view model's
     * scope; its result comes on [eventFlow].
     */
    fun submitConsent(consent: DalsaTro, smsCode: String) {
        viewModelScope.launch { UpdateConsentCoroutine(consent, this@DalsaTroViewModel, smsCode)() }
    }
}
