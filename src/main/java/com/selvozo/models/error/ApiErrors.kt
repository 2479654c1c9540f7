package com.selvozo.models.error

/**
 * A failed backend call, as NetworkResponseCall maps it from the HTTP status or the exception.
 * [url] is the address of the request; [problemDetailsType] is the "type" of a problem-details
 * error body, when there is one.
 */
sealed class ApiError : EmailError, SmsCodeError, PanelError {
    abstract val url: String

    var problemDetailsType: String? = null
        private set

    fun setProblemDetailsType(type: String?) {
        problemDetailsType = type
    }

    data class MessageId(val stringId: Int?, override val url: String) : ApiError()

    data class EmptyBody(val message: String? = null, override val url: String) : ApiError()

    data class Timeout(override val url: String) : ApiError()

    data class ConnectionProblem(override val url: String) : ApiError()

    data class ParsingFailed(override val url: String) : ApiError()

    data class Unauthorized(override val url: String) : ApiError()

    data class UserBlocked(val stringId: Int?, override val url: String) : ApiError()

    data class Forbidden(val stringId: Int?, val errorKey: String?, override val url: String) : ApiError()

    data class SystemNotResponding(val code: Int, val messageId: Int?, override val url: String) : ApiError()

    data class UpgradeRequired(override val url: String) : ApiError()

    data class PanelBusyError(val code: Int, val messageId: Int?, override val url: String) : ApiError()

    data class HttpError(val code: Int, val messageId: Int?, override val url: String) : ApiError()

    data class Unknown(
        val cause: Throwable? = null,
        override val url: String = "",
        val message: String? = cause?.message
    ) : ApiError() {
        constructor(message: String) : this(null, "", message)
    }
}
