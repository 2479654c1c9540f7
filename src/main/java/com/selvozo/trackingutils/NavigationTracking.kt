package com.selvozo.trackingutils

/**
 * The feedback call to action of the products overview: opened (to the feedback tab) or dismissed.
 */
sealed class NavigationTracking(override val name: String) : TrackingEvent {
    override val params: Map<String, TrackingEvent.EventParam>? = null

    data object FeedbackNavigation : NavigationTracking("feedback_cta_open")

    data object SupportTracking : NavigationTracking("feedback_cta_dismiss")
}
