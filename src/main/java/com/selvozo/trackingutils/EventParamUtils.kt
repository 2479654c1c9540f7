/*
 * Returns the map plus a string param for key, or the same map when value is null.
 */
package com.selvozo.trackingutils

internal fun Map<String, TrackingEvent.EventParam>.withOptionalParam(key: String, value: String?) =
    if (value != null) {
        this + (key to TrackingEvent.EventParam.ParamString(value))
    } else {
        this
    }
