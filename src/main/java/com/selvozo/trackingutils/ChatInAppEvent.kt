/*
 * Describes a chat-in-app tracking event by combining a chat action with the panel's protocol type
 * and number into three string params under the shared name "chat_in_app".
 */
package com.selvozo.trackingutils

import app.dashboard.ProtocolType
import com.selvozo.trackingutils.TrackingEvent.EventParam
import com.selvozo.trackingutils.TrackingEvent.EventParam.ParamString

data class ChatInAppEvent(
    val action: ChatInAppAction,
    val panelType: ProtocolType,
    val panelNumber: String,
) : TrackingEvent {
    /**
     * The action's name holds the value that is sent, separate from the event's own name property.
     */
    sealed class ChatInAppAction(val name: String) {
        data object OpenChat : ChatInAppAction("chat_open")

        data object CloseChat : ChatInAppAction("chat_close")

        data object FeedbackPositive : ChatInAppAction("feedback_positive")

        data object FeedbackNegative : ChatInAppAction("feedback_negative")
    }

    override val name: String = "chat_in_app"

    /**
     * For example, CloseChat with panel number "12" gives chat_in_app_action "chat_close" and
     * panel_number "12", while panel_type comes from the type's label.
     */
    override val params: Map<String, EventParam> =
        mapOf(
            "chat_in_app_action" to ParamString(action.name),
            "panel_type" to ParamString(panelType.label),
            "panel_number" to ParamString(panelNumber),
        )
}
