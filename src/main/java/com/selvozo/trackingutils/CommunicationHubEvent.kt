/*
 * Builds a communication hub tracking event from two sealed choices, an action and a message id.
 * Their string names become the two params of the shared "communication_hub" event.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam
import com.selvozo.trackingutils.TrackingEvent.EventParam.ParamString

data class CommunicationHubEvent(
    val action: CommunicationHubAction,
    val messageId: CommunicationHubMessageId,
) : TrackingEvent {
    /**
     * Each object's name is the value sent, so the Notification objects map to "home_" strings and
     * the Dialog objects map to "modal_" strings.
     */
    sealed class CommunicationHubAction(val name: String) {
        data object NotificationShown : CommunicationHubAction("home_show")

        data object NotificationDismiss : CommunicationHubAction("home_dismiss")

        data object DialogOpen : CommunicationHubAction("modal_open")

        data object DialogClose : CommunicationHubAction("modal_close")

        data object DialogCtaPrimary : CommunicationHubAction("modal_cta_primary")

        data object DialogDismiss : CommunicationHubAction("modal_dismiss")
    }

    /**
     * Message ids are sent exactly as written, including TemperatureAlert's mixed-case value.
     */
    sealed class CommunicationHubMessageId(val name: String) {
        data object Automation : CommunicationHubMessageId("arming_automation")
        data object TemperatureAlert : CommunicationHubMessageId("TemperatureNotifications")
    }

    override val name: String = "communication_hub"

    /**
     * For example, DialogOpen with Automation yields action "modal_open" and message id
     * "arming_automation".
     */
    override val params: Map<String, EventParam> =
        mapOf(
            "communication_hub_action" to ParamString(action.name),
            "communication_hub_message_id" to ParamString(messageId.name),
        )
}
