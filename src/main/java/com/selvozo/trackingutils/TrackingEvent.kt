package com.selvozo.trackingutils

interface TrackingEvent {
    /**
     * Closed set of param value types, so a when over them can be exhaustive.
     */
    sealed class EventParam {
        data class ParamInt(val param: Int) : EventParam()
        data class ParamString(val param: String) : EventParam()
        data class ParamBoolean(val param: Boolean) : EventParam()
        data class ParamDouble(val param: Double) : EventParam()
    }
    /** Name of the event */
    val name: String
    /** Map of event params */
    val params: Map<String, EventParam>?
}
