package com.selvozo.trackingutils

interface TrackingEvent {
    /**
     * Closed set of param value types, so a when over them can be exhaustive.
     */
    sealed class EventParam {
        data class ParamInt(val value: Int) : EventParam()
        data class ParamString(val value: String) : EventParam()
        data class ParamBoolean(val value: Boolean) : EventParam()
        data class ParamDouble(val value: Double) : EventParam()
    }
    /** Name of the event */
    val name: String
    /** Map of event params */
    val params: Map<String, EventParam>?
}
