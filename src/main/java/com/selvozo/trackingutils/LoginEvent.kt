/*
 * A "login" event with no parameters, shared as one instance.
 */
package com.selvozo.trackingutils

data object LoginEvent : TrackingEvent {

    private const val eventName = "login"

    override val name = eventName
    override val params: Map<String, TrackingEvent.EventParam>? = null
}
