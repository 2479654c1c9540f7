package app.tracking2

import app.dashboard.TrackingCallback as TrackingUtil
import crashreport.CrashReporter

/**
 * Bundles the crash reporter with the tracking utility so both can be passed as one value.
 */
class TrackingDependencies(
    val client: CrashReporter,
    val trackingUtil: TrackingUtil
)
