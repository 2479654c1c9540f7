package com.selvozo.crow.home.products.video

import access.isVideoRestricted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.Login
import com.selvozo.models.Panel
import domain.core.TrackMiniAppEventUseCase
import flows.awaitFirst
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.PanelRepository
import services.PanelServiceProvider
import store.observe

class VideoViewModel (
    private val login: Login,
    private val panelRepository: PanelRepository,
    private val savedState: PanelServiceProvider,
    private val sessionManager: TrackMiniAppEventUseCase
) : ViewModel() {
    /**
     * Starts as Loading, so collectors never see an empty state before the first real value.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState
    /**
     * The buffer lets trySend queue an event while no one collects. If the buffer is full, trySend
     * drops the event instead of suspending.
     */
    val events = Channel<UiEvent>(Channel.BUFFERED)

    init {
        viewModelScope.launch(block = RecordingRulesFetchCoroutine(this))
    }

    /**
     * Waits for the current panel and then emits the event that decides how video is opened:
     * updated terms first, then the panel/login check, otherwise the video itself.
     */
    fun startVideoFlow() {
        viewModelScope.launch {
            val panel: Panel = panelRepository.cache.panel.observe().awaitFirst()
            events.trySend(
                when {
                    // Updated terms are checked first, so they take priority over the video
                    // restriction check.
                    login.updatedTermsRequired -> UiEvent.ShowUpdatedTerms
                    isVideoRestricted(panel, login) -> UiEvent.VideoRestricted
                    else -> UiEvent.OpenVideo(login.username, null)
                }
            )
        }
    }
}
