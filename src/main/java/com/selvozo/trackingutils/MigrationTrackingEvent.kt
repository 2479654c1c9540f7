package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam

/**
 * The password login that moves a user's session to the sign-in service: done or failed. The
 * event's name is the constant's name.
 */
enum class MigrationTrackingEvent(private val success: Boolean) : TrackingEvent {
    MIGRATE(true),
    MIGRATE_FAILED(false);

    override val params: Map<String, EventParam> get() = mapOf("success" to EventParam.ParamBoolean(success))
}
