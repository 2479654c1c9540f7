package camera.rules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dashboard.TrackingCallback
import app.repository.PanelService
import common.ServiceHolder
import com.selvozo.models.Login
import com.selvozo.models.videorecording.VideoRecordingResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.selvozo.crow.home.products.video.rules.CameraRuleActionType

class CameraRulesViewModel(
    private val login: Login,
    internal val panelRepository: PanelService,
    internal val sessionStore: ServiceHolder,
    internal val trackingUtil: TrackingCallback,
) : ViewModel() {

    var videoRecording: VideoRecordingResponse? = null
    /**
     * videoRecording is still null when this runs, so the first state is loading with no data.
     */
    internal val _uiState = MutableStateFlow(CameraRulesUiState(isLoading = true, data = videoRecording))
    val uiState: StateFlow<CameraRulesUiState> = _uiState
    /**
     * The buffered channel lets events be sent before a collector attaches. send suspends only
     * when the buffer is full.
     */
    val events = Channel<RulesEvent>(Channel.BUFFERED)

    /** The picked row opens its options sheet, which shows uiState's automationScenario. */
    fun onScenarioClicked(scenario: AutomationScenario) {
        _uiState.value = _uiState.value.copy(automationScenario = scenario)
    }

    /** Saves the option picked in the sheet for the selected camera (see OnRuleSelected). */
    fun onRuleSelected(scenario: AutomationScenario, enabled: Boolean) {
        val response = videoRecording ?: return
        viewModelScope.launch { OnRuleSelected(this@CameraRulesViewModel, response, scenario, enabled).onRuleSelected() }
    }

    /** The info view's links: open the video app for this user, or dial customer service. */
    fun onLinkClick(type: CameraRuleActionType) {
        events.trySend(
            when (type) {
                CameraRuleActionType.OPEN_VIDEO_APP -> RulesEvent.OpenVideo(login.username)
                CameraRuleActionType.CALL_SUPPORT -> RulesEvent.CallSupport(login.customerServiceNumber)
            }
        )
    }
}
