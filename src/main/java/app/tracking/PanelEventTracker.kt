package app.tracking

import app.dashboard.TrackingCallback

/**
 * Holds only the tracking callback; the class declares no members of its own.
 */
class PanelEventTracker(private val trackingUtil: TrackingCallback)
