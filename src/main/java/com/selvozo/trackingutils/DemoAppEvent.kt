package com.selvozo.trackingutils

/**
 * Event used to track interaction with the demo app.
 * */
internal data object DemoAppEvent : TrackingEvent {
    override val name: String = "demo_app_valdelix"
    /**
     * Typed Nothing?, so params can only ever be null. The event carries just its name.
     */
    override val params: Nothing? = null
}
