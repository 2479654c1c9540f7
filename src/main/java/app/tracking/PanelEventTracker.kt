package app.tracking

import app.dashboard.TrackingCallback
import com.selvozo.trackingutils.TrackingEvent

/**
 * Holds the tracking callback and passes events to it.
 */
class PanelEventTracker(private val trackingUtil: TrackingCallback) {
    fun track(event: TrackingEvent) {
        trackingUtil.onTrackingUpdate(event)
    }
}
