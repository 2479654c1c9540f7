/*
 * Defines push-notification analytics events, where each subtype sets its own event name and
 * builds its params from its constructor values.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam

sealed class PushNotificationEvent: TrackingEvent {
    data class RegisterToken(
        private val reason: String
    ) : PushNotificationEvent() {

        override val name = "pn_register_fcm"
        override val params = mapOf("reason" to EventParam.ParamString(reason))
    }

    data class MessageReceived(
        private val uuid: String,
        private val deliveryDelay: Double,

        ) : PushNotificationEvent() {

        override val name = "pn_received"
        /**
         * The uuid is sent under the key "identifier", and the delay is kept as a double param
         * rather than converted to a string.
         */
        override val params =
            mapOf("identifier" to EventParam.ParamString(uuid), "delivery_delay" to EventParam.ParamDouble(deliveryDelay))
    }

    data class RetrieveToken(
        private val status: String,
        ) : PushNotificationEvent() {

        override val name = "pn_retrieve_fcm"
        /**
         * The "type" param is always the literal "fcm", whatever status is given.
         */
        override val params = mapOf("status" to EventParam.ParamString(status), "type" to EventParam.ParamString("fcm"))
    }

    data object UnregisterToken : PushNotificationEvent() {
        /**
         * As a compile-time constant, the name can be referenced without the object. Params is
         * null rather than an empty map because this event carries no parameters.
         */
        const val EVENT_NAME = "pn_unregister_fcm"

        override val name: String = EVENT_NAME
        override val params: Map<String, EventParam>? = null
    }
}
