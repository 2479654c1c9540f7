package camera.rules

import androidx.lifecycle.ViewModel
import app.dashboard.TrackingCallback
import app.repository.PanelService
import common.ServiceHolder
import com.selvozo.models.Login
import com.selvozo.models.videorecording.VideoRecordingResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraRulesViewModel(
    private val login: Login,
    private val panelRepository: PanelService,
    private val sessionStore: ServiceHolder?,
    private val trackingUtil: TrackingCallback,
) : ViewModel() {

    var videoRecording: VideoRecordingResponse? = null
    /**
     * videoRecording is still null when this runs, so the first state is loading with no data.
     */
    private val _uiState = MutableStateFlow(CameraRulesUiState(isLoading = true, data = videoRecording))
    val uiState: StateFlow<CameraRulesUiState> = _uiState
    /**
     * The buffered channel lets events be sent before a collector attaches. send suspends only
     * when the buffer is full.
     */
    val events = Channel<RulesEvent>(Channel.BUFFERED)
}
