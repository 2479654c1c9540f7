/*
 * Groups the rating and feedback events under one sealed type, so callers can match them
 * exhaustively. The three singletons carry only a fixed name and null params. RateDetails is a
 * data class that adds the score as an integer parameter.
 */
package com.selvozo.trackingutils

sealed class PanelApi : TrackingEvent {
    data object NativeAppRatingRequest: PanelApi() {
        private const val eventName = "native_app_rating_request"
        override val name = eventName
        override val params: Map<String, TrackingEvent.EventParam>? = null
    }

    data object FeedbackSelect: PanelApi() {
        private const val eventName = "feedback_select"
        override val name = eventName
        override val params: Map<String, TrackingEvent.EventParam>? = null
    }

    data object FeedbackSent: PanelApi() {
        private const val eventName = "feedback_sent"
        override val name = eventName
        override val params: Map<String, TrackingEvent.EventParam>? = null
    }

    /**
     * Unlike the singletons, each rating creates a new instance. For example, RateDetails(4) has
     * the name "rate_details" and the params "score" to ParamInt(4).
     */
    data class RateDetails(
        val score: Int,
    ): PanelApi() {
        override val name: String
            get() = "rate_details"

        override val params = mapOf(
            "score" to TrackingEvent.EventParam.ParamInt(score)
        )

    }

}
