package com.selvozo.crow.home.products.video

import app.view.needsVideoConsent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.Login
import com.selvozo.models.Panel
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import app.dashboard.DashboardCategory
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import com.selvozo.crow.dialog.terms.TermsResult
import com.selvozo.models.videorecording.VideoRecordingResponse
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository.PanelService
import common.ServiceHolder

class VideoViewModel (
    internal val login: Login,
    internal val panelRepository: PanelService,
    internal val savedState: ServiceHolder,
    internal val sessionManager: TrackMiniAppEventUseCase
) : ViewModel() {
    /**
     * Starts as Loading, so collectors never see an empty state before the first real value.
     */
    internal val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState
    /**
     * The buffer lets trySend queue an event while no one collects. If the buffer is full, trySend
     * drops the event instead of suspending.
     */
    val events = Channel<UiEvent>(Channel.BUFFERED)

    init {
        viewModelScope.launch { RecordingRulesFetchCoroutine(this@VideoViewModel) }
    }

    /**
     * Waits for the current panel and then emits the event that decides how video is opened:
     * updated terms first, then the panel/login check, otherwise the video itself.
     */
    fun startVideoFlow() {
        viewModelScope.launch {
            val panel: Panel = panelRepository.dataSource.panelFlow.mapNotNull { it.getOrNull() }.first()
            events.trySend(
                when {
                    // Updated terms are checked first, so they take priority over the video
                    // restriction check.
                    login.updatedTermsRequired -> UiEvent.LaunchVideoDialog
                    panel.needsVideoConsent(login) -> UiEvent.LaunchVideoOverlay
                    else -> UiEvent.OpenVideo(login.username, null)
                }
            )
        }
    }

    /** Tracks the video page as opened; the leave goes out through [TrackMiniAppEventUseCase.trackEvent]. */
    suspend fun onActivityOrFragmentCreated() =
        sessionManager.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.Video))

    /** Fetches the current panel's recording rules again (a camera's rules were changed). */
    suspend fun updateVideoRecordings() =
        RecordingRulesFetchCoroutine(this, panelRepository.dataSource.panelsFlow.take(1))

    /** Once the updated terms are accepted, the video flow goes on to the consent check. */
    fun manageTermsResult(result: TermsResult) {
        if (result == TermsResult.Accept) viewModelScope.launch { ManageTermsCoroutine(this@VideoViewModel) }
    }

    /** Whatever the consent dialog answered, the video opens for the signed-in user. */
    fun manageDalsaTroResult(result: DalsaTroResult) {
        events.trySend(UiEvent.OpenVideo(login.username, result))
    }

    /** A tapped camera opens its recording rules. */
    fun handleCameraTapClickEvent(camera: VideoRecordingResponse) {
        events.trySend(UiEvent.OnCameraClick(camera))
    }
}
