/*
 * Reports mini-app Open and Leave events to the tracking callback. trackOpen stores the params,
 * waits for the first panel id and sends Open if that id is non-null. trackEvent then sends Leave
 * using the stored values. If no earlier trackOpen found a panel id, trackEvent only logs an
 * error.
 */
package domain.core

import app.dashboard.DashboardCategory
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import app.repository.PanelService
import com.selvozo.trackingutils.MiniAppAction
import com.selvozo.trackingutils.MiniAppEvent
import kotlinx.coroutines.flow.first
import timber.log.Timber

class TrackMiniAppEventUseCase(
    private val panelRepository: PanelService,
    private val trackingUtil: TrackingCallback,
) {

    /**
     * panelType defaults to SasProtocol when the caller omits it.
     */
    data class Params(
        val miniAppName: DashboardCategory,
        val panelType: ProtocolType = ProtocolType.SasProtocol,
    )

    /**
     * These values are kept between calls. A later trackOpen always replaces params, but leaves
     * the earlier panelId in place when it finds no new id.
     */
    private var params: Params? = null
    private var panelId: String? = null

    fun trackEvent() {
        // The properties are copied to locals so the null check can smart-cast them, since mutable
        // properties cannot be smart-cast.
        val trackParams = params
        val trackPanelId = panelId
        if (trackParams != null && trackPanelId != null) {
            val miniAppEvent = MiniAppEvent(
                actionType = MiniAppAction.Leave,
                miniAppName = trackParams.miniAppName,
                panelType = trackParams.panelType,
                panelNumber = trackPanelId
            )
            trackingUtil.onTrackingUpdate(miniAppEvent)
        } else {
            Timber.e("trackParams or trackPanelId are null")
        }
    }

    suspend fun trackOpen(params: Params) {
        this.params = params
        val trackPanelId = panelRepository.dataSource.panelsFlow.first()
        if (trackPanelId != null) {
            panelId = trackPanelId
            val miniAppEvent = MiniAppEvent(
                actionType = MiniAppAction.Open,
                miniAppName = params.miniAppName,
                panelType = params.panelType,
                panelNumber = trackPanelId
            )
            trackingUtil.onTrackingUpdate(miniAppEvent)
        }
    }
}
