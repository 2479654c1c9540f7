/*
 * Each event is one step of credentials handling. The name is fixed, and the step, the outcome and
 * any error type go out as parameters.
 */
package com.selvozo.trackingutils

import com.selvozo.trackingutils.TrackingEvent.EventParam

/**
 * A step of the sign-in's credentials handling (log in, save, restore), whether it succeeded and,
 * when it failed, why.
 */
data class LoginTrackingEvent(
    private val action: Action,
    private val success: Boolean = true,
    private val errorCode: ErrorCode? = null,
) : TrackingEvent {

    /**
     * value is the string sent as action_type.
     */
    enum class Action(val value: String) {
        LOGIN("login"),
        SAVE("save"),
        RESTORE("restore"),
    }

    /**
     * value is the string sent as error_type.
     */
    enum class ErrorCode(val value: String) {
        NETWORK("network"),
        USER_BLOCKED("user_blocked"),
        DEVICE("device"),
        CRYPTO("crypto"),
        INVALID("invalid"),
        GENERIC("generic"),
        UNKNOWN("unknown"),
    }

    /**
     * Every LoginTrackingEvent shares this one name, so only action_type tells a login from a save
     * or a restore.
     */
    override val name = "login_tracking"

    /**
     * Built once, when the event is created. error_type gets null when errorCode is null, and
     * withOptionalParam decides what that null adds.
     */
    override val params: Map<String, EventParam> =
        mapOf(
            "action_type" to EventParam.ParamString(action.value),
            "success" to EventParam.ParamBoolean(success),
        ).withOptionalParam("error_type", errorCode?.value)
}
