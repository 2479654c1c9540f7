package app.dashboard

import com.selvozo.trackingutils.TrackingEvent

/**
 * Receives the app's tracking: events, the id of the user to track under, and whether tracking is
 * for demo mode.
 */
interface TrackingCallback {
    fun onTrackingUpdate(event: TrackingEvent)
    fun onMessage(message: String?)
    fun onEnabledChanged(enabled: Boolean)
}
