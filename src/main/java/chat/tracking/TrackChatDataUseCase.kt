/*
 * Sends chat in-app events to the tracking callback, tagged with the current panel id and protocol
 * type read from the panel repository. Each track call takes the first value of two repository
 * flows, and only when both give non-null values does it store them and emit the event. The stored
 * panel is exposed afterwards so callers can see what the last event was tagged with.
 */
package chat.tracking

import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import app.repository.PanelService
import com.selvozo.trackingutils.ChatInAppEvent
import kotlinx.coroutines.flow.first

class TrackChatDataUseCase(
    private val panelRepository: PanelService,
    private val trackingUtil: TrackingCallback,
) {
    val tracker: TrackingCallback get() = trackingUtil

    private lateinit var panelType: ProtocolType
    private lateinit var panelId: String

    /** The panel of the last tracked event, null before one was tracked. */
    val trackPanelId: String? get() = if (::panelId.isInitialized) panelId else null
    val trackPanelType: ProtocolType? get() = if (::panelType.isInitialized) panelType else null

    private suspend fun getPanelEventData(
        panelRepository: PanelService,
        onPanel: (panelId: String, panelType: ProtocolType) -> Unit,
    ) {
        // A failed or missing panel result gives null here, which skips the event and leaves the
        // stored panel unchanged.
        val panelIsLegacy = panelRepository.dataSource.panelFlow.first().getOrNull()?.isLegacy
        val panelId = panelRepository.dataSource.panelsFlow.first()
        if (panelIsLegacy != null && panelId != null) {
            onPanel(
                panelId,
                if (panelIsLegacy) ProtocolType.TcProtocol else ProtocolType.SasProtocol
            )
        }
    }

    suspend fun track(action: ChatInAppEvent.ChatInAppAction) {
        // Stores the panel before sending, so the getters already report it by the time the
        // tracker receives the event.
        val onPanel: (String, ProtocolType) -> Unit = { panelId, panelType ->
            this.panelId = panelId
            this.panelType = panelType
            trackingUtil.onTrackingUpdate(ChatInAppEvent(action, panelType, panelId))
        }
        getPanelEventData(
            panelRepository,
            onPanel
        )
    }
}
