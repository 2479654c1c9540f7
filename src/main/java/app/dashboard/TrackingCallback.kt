package app.dashboard

import com.selvozo.trackingutils.TrackingEvent

/**
 * No default bodies, so implementers must handle all three.
 */
interface TrackingCallback {
    fun onTrackingUpdate(event: TrackingEvent)

    fun onMessage(message: String)

    fun onEnabledChanged(enabled: Boolean)
}
