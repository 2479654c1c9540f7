/*
 * Reports a shown error: the message and url always go into params, while the nullable HTTP code
 * and correlation id are handed to withOptionalParam under their own keys.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam
import com.selvozo.trackingutils.TrackingEvent.EventParam.ParamString

data class ErrorEvent(
    private val errorMsg: String,
    private val url: String,
    private val errorHttpCode: String?,
    private val correlationId: String?,
) : TrackingEvent {
    override val name: String = "error_show"

    /**
     * The base map holds only the two non-null values, and the optional ones are chained on after
     * it in this order.
     */
    override val params: Map<String, EventParam> = mapOf(
        "error_message" to ParamString(errorMsg),
        "error_location_android" to ParamString(url)
    ).withOptionalParam("error_http_code", errorHttpCode)
        .withOptionalParam("correlation_id", correlationId)
}
