/*
 * Every object here sends the same "keytag" event name and differs only in the action string it
 * passes to the constructor, which becomes the one "keytag_action" parameter.
 */
package com.selvozo.trackingutils

sealed class AlertEditHandler(action: String): TrackingEvent {
    override val name: String
        get() = "keytag"

    /**
     * Built once at construction, so each singleton action holds a single fixed map.
     */
    override val params = mapOf(
        "keytag_action" to TrackingEvent.EventParam.ParamString(action)
    )

    data object Cancel: AlertEditHandler("cancel")
    data object Start: AlertEditHandler("start")
    data object RemoveSuccess: AlertEditHandler("remove_success")
    data object RemoveFailure: AlertEditHandler("remove_failure")
    data object SelectColor: AlertEditHandler("select_color")
    data object SetToPairMode: AlertEditHandler("set_to_pairing_mode")
    data object Remove: AlertEditHandler("remove")
}
