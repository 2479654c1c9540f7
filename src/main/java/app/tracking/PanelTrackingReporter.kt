/*
 * Forwards each Wi-Fi connect event, unchanged, to the tracking callback given at construction.
 */
package app.tracking

import app.dashboard.TrackingCallback
import com.selvozo.trackingutils.WifiConnectEvent

class PanelTrackingReporter(private val trackingUtil: TrackingCallback) {
    fun track(event: WifiConnectEvent) {
        trackingUtil.onTrackingUpdate(event)
    }
}
