package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam

/**
 * Steps of pairing and removing a key tag, all logged under the event name "keytag"; the step
 * goes in "keytag_action".
 */
sealed class KeytagEvent(action: String) : TrackingEvent {

    data object KeytagStartEvent : KeytagEvent("start")
    data object KeytagSelectColorEvent : KeytagEvent("select_color")
    data object KeytagSetToPairModeEvent : KeytagEvent("set_to_pair_mode")
    data object KeytagCancelEvent : KeytagEvent("cancel")
    data object KeytagRemoveEvent : KeytagEvent("remove")
    data object KeytagRemoveSuccessEvent : KeytagEvent("remove_success")
    data object KeytagRemoveFailureEvent : KeytagEvent("remove_failure")

    override val name = "keytag"
    override val params: Map<String, EventParam> = mapOf("keytag_action" to EventParam.ParamString(action))
}
