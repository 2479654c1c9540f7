package domain.core

import Bg.a_2
import app.dashboard.DashboardCategory
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import app.repository.PanelService
import com.selvozo.trackingutils.MiniAppAction
import com.selvozo.trackingutils.MiniAppEvent
import kotlinx.coroutines.flow.first

class TrackMiniAppEventUseCase(
    private val panelRepository: PanelService,
    private val trackingUtil: TrackingCallback,
) {

    data class Params(
        val miniAppName: DashboardCategory,
        val panelType: ProtocolType = ProtocolType.SasProtocol,
    )

    /**
     * Set by trackOpen and read by trackEvent, so a leave event is sent only after an open that
     * found a panel id.
     */
    private var params: Params? = null
    private var panelId: String? = null

    fun trackEvent() {
        val trackParams = params
        val trackPanelId = panelId
        if (trackParams != null && trackPanelId != null) {
            val miniAppEvent = MiniAppEvent(
                miniAppAction = MiniAppAction.MiniAppLeaveAction,
                miniAppCategory = trackParams.miniAppName,
                panelType = trackParams.panelType,
                panelId = trackPanelId
            )
            trackingUtil.onTrackingUpdate(miniAppEvent)
        } else {
            // Missing state is only logged, and no event is sent.
            a_2.a.g("trackParams or trackPanelId are null")
        }
    }

    suspend fun trackOpen(params: Params) {
        // params are stored even when no panel id is found. panelId then keeps its earlier value,
        // so trackEvent may pair these params with an older id.
        this.params = params
        val trackPanelId = panelRepository.dataSource.panelId.first()
        if (trackPanelId != null) {
            panelId = trackPanelId
            val miniAppEvent = MiniAppEvent(
                miniAppAction = MiniAppAction.MiniAppOpenAction,
                miniAppCategory = params.miniAppName,
                panelType = params.panelType,
                panelId = trackPanelId
            )
            trackingUtil.onTrackingUpdate(miniAppEvent)
        }
    }
}
