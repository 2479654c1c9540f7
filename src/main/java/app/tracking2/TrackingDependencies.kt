package app.tracking2

import D4.h_2
import tracking.TrackingUtil

/**
 * Bundles the h_2 client with the tracking utility so both can be passed as one value.
 */
class TrackingDependencies(
    val client: h_2,
    val trackingUtil: TrackingUtil
)
