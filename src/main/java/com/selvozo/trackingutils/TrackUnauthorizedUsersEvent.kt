/*
 * Analytics event for unauthorized users, sending the token validity as a boolean param and the
 * correlation id as a string param, with value equality written by hand over those two fields.
 */
package com.selvozo.trackingutils

/**
 * Track unauthorized users.
 */
class TrackUnauthorizedUsersEvent(
    val correlationId: String,
    val isValidToken: Boolean
) : TrackingEvent {
    override val name: String
        get() = "track_unauthorized_users"

    override val params: Map<String, TrackingEvent.EventParam> = mapOf(
        "is_valid_token" to TrackingEvent.EventParam.ParamBoolean(isValidToken),
        "correlation_id" to TrackingEvent.EventParam.ParamString(correlationId)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackUnauthorizedUsersEvent) return false
        if (isValidToken != other.isValidToken) return false
        if (correlationId != other.correlationId) return false
        return true
    }

    /**
     * Mixes both fields, so equal events, which need both fields equal, always hash alike, and
     * events differing in either mostly hash apart.
     */
    override fun hashCode(): Int = correlationId.hashCode() + isValidToken.hashCode() * 31

    override fun toString(): String =
        "TrackUnauthorizedUsersEvent(isValidToken=$isValidToken, correlationId=$correlationId)"
}
