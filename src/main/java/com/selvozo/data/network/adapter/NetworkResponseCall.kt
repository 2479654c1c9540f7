/*
 * Turns a Retrofit call into one whose callback always gets a successful Retrofit response
 * carrying an ApiResult, so HTTP errors and transport failures arrive as ApiError values instead
 * of exceptions. enqueue forwards to the wrapped call. onResponse either passes the body through
 * or maps the status code and error body to an ApiError, while onFailure maps the thrown
 * exception. Error bodies are read once into a string, then tried against several Moshi adapters
 * to find an error key, which the translation adapter turns into a message id. Every non-2xx
 * response is logged, sent to the crash reporter and tracked, as are failures of calls that were
 * not cancelled while online; any non-401 response clears the endpoint's path from the counter
 * registry.
 */
package com.selvozo.data.network.adapter

import errors.logException
import app.dashboard.TrackingCallback
import app.localization.StringIdAdapter
import com.selvozo.data.dto.ErrorDto
import com.selvozo.data.dto.ErrorWithDescriptionDto
import com.selvozo.data.dto.NestedErrorDto
import com.selvozo.data.dto.ProblemDetailsDto
import json.parse
import result.ApiResult
import logging.AppLogger
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.ErrorEvent
import com.squareup.moshi.Moshi
import crashreport.CrashReporter
import network.connectivity.ConnectivityChecker
import okhttp3.HttpUrl
import okhttp3.Request
import okio.Timeout
import app.counter.CounterRegistry as RetryInEndpoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Only async use is supported: execute throws, and cancel, isCanceled, isExecuted, request and
 * timeout all defer to the delegate, so this wrapper shares its state.
 */
internal class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val responseType: Type,
    private val translationKeyAdapter: StringIdAdapter,
    private val retryInEndpoints: RetryInEndpoints,
    private val trackingUtil: TrackingCallback,
    private val crashReportingService: CrashReporter,
    private val networkHandler: ConnectivityChecker
) : Call<ApiResult<ApiError, S>> {

    /**
     * A Moshi instance is built per adapter and per wrapper, so every clone builds four fresh
     * adapters; they are used only inside enqueue's callback.
     */
    private val errorDtoAdapter = Moshi.Builder().build().adapter(ErrorDto::class.java)
    private val errorWithDescriptionDtoAdapter =
        Moshi.Builder().build().adapter(ErrorWithDescriptionDto::class.java)
    private val nestedErrorDtoAdapter = Moshi.Builder().build().adapter(NestedErrorDto::class.java)
    private val problemDetailsDtoAdapter =
        Moshi.Builder().build().adapter(ProblemDetailsDto::class.java)

    /**
     * A Retrofit call can run only once, so cloning wraps a clone of the delegate with the same
     * collaborators rather than reusing this instance.
     */
    override fun clone() = NetworkResponseCall(
        delegate.clone(),
        responseType,
        translationKeyAdapter,
        retryInEndpoints,
        trackingUtil,
        crashReportingService,
        networkHandler
    )

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Both paths below answer with onResponse and Response.success, so callers branch on the
     * ApiResult inside rather than on HTTP success.
     */
    override fun enqueue(callback: Callback<ApiResult<ApiError, S>>) {
        delegate.enqueue(object : Callback<S> {

            // Null when no key was found, otherwise the key passed through the translation
            // adapter; several error branches below use it as the message id.
            private fun messageIdFrom(result: ApiResult<ApiError, String>) = when (result) {
                is ApiResult.Failure -> null
                is ApiResult.Success -> result.value.let { translationKeyAdapter(it) }
            }

            // Error key from ErrorDto (possibly holding nested JSON), else from
            // ErrorWithDescriptionDto, else the raw error body itself.
            private fun parseErrorBody(
                errorJson: String?,
                url: String
            ): ApiResult<ApiError, String> {

                // Null or blank bodies leave errorModel null, which becomes an EmptyBody failure;
                // any other body yields some key, because the last fallback is the raw body text.
                val errorModel = when {
                    errorJson?.isNotBlank() == true -> {
                        // A missing errorKey (KeyNotFound) and an unreadable body (ParsingError)
                        // are handled alike below: both send the body on to the
                        // ErrorWithDescriptionDto attempt.
                        val keyResult = errorDtoAdapter.parse(errorJson).run {
                            when (this) {
                                is ApiResult.Success -> value.errorKey?.let {
                                    ApiResult.Success(
                                        it
                                    )
                                } ?: ApiResult.Failure(ErrorModel.KeyError.KeyNotFound)
                                is ApiResult.Failure -> ApiResult.Failure(
                                    ErrorModel.KeyError.ParsingError
                                )
                            }
                        }
                        when (keyResult) {
                            is ApiResult.Failure -> {
                                val fallbackMessageKeyResult =
                                    errorWithDescriptionDtoAdapter.parse(errorJson).run {
                                        when (this) {
                                            is ApiResult.Success -> value.error?.let {
                                                ApiResult.Success(it)
                                            } ?: ApiResult.Failure(ErrorModel.KeyError.KeyNotFound)
                                            is ApiResult.Failure -> ApiResult.Failure(
                                                ErrorModel.KeyError.ParsingError
                                            )
                                        }
                                    }
                                // If neither adapter finds a key, the whole body string becomes
                                // the key, so the key can be arbitrary text.
                                when (fallbackMessageKeyResult) {
                                    is ApiResult.Failure -> ErrorModel(errorJson)
                                    is ApiResult.Success -> ErrorModel(fallbackMessageKeyResult.value)
                                }
                            }
                            is ApiResult.Success -> {
                                // The errorKey value may itself be JSON; when it parses as
                                // NestedErrorDto its error field replaces the key, otherwise the
                                // plain errorKey is kept.
                                val nestedKeyResult =
                                    nestedErrorDtoAdapter.parse(keyResult.value).run {
                                        when (this) {
                                            is ApiResult.Success -> ApiResult.Success(value.error)
                                            is ApiResult.Failure -> ApiResult.Failure(
                                                ErrorModel.KeyError.ParsingError
                                            )
                                        }
                                    }
                                when (nestedKeyResult) {
                                    is ApiResult.Failure -> ErrorModel(keyResult.value)
                                    is ApiResult.Success -> ErrorModel(nestedKeyResult.value)
                                }
                            }
                        }
                    }
                    else -> null
                }
                // Unwraps the ErrorModel to its key so callers only compare or translate plain
                // strings.
                return when (errorModel) {
                    null -> ApiResult.Failure(ApiError.EmptyBody(url = url))
                    else -> ApiResult.Success(errorModel)
                }.run {
                    when (this) {
                        is ApiResult.Success -> ApiResult.Success(value.key)
                        is ApiResult.Failure -> ApiResult.Failure(error)
                    }
                }
            }

            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()
                val url = delegate.getRequestUrl()
                // Prefers traceresponse, then x-correlation-id, and stays null when neither header
                // is sent; it only feeds the tracking event.
                val traceId = response.headers()["traceresponse"]
                    ?: response.headers()["x-correlation-id"]

                // We have received a response (other than a 401 failure), so we
                // remove traces of this current endpoint.
                if (response.isSuccessful || code != 401) {
                    // Successful codes are never 401, so this runs for every response except a
                    // 401; removal is keyed by the path alone, without host or query.
                    retryInEndpoints.remove(URL(url).path)
                }

                val result = if (response.isSuccessful) {
                    AppLogger.debug("SUCCESS url: $url")
                    when {
                        body != null -> ApiResult.Success(body)
                        // A 2xx with no body is accepted only for 204 and 205, and only when the
                        // declared response type is Unit.
                        code == 204 || code == 205 -> {
                            // Return Unit when the request was successfully processed
                            val expectedResponseType =
                                responseType.toString().substringAfter("class ")
                            @Suppress("UNCHECKED_CAST")
                            val unit = Unit as S
                            // Example: a Unit endpoint's responseType prints as class kotlin.Unit,
                            // which substringAfter cuts to kotlin.Unit, equal to Unit.toString();
                            // any other type gives an EmptyBody failure.
                            if (expectedResponseType == unit.toString()) {
                                ApiResult.Success(unit)
                            } else {
                                ApiResult.Failure(
                                    ApiError.EmptyBody(
                                        "Code returned was $code (no content). Actual expected response was $expectedResponseType",
                                        url = url
                                    )
                                )
                            }
                        }
                        else -> ApiResult.Failure(
                            ApiError.EmptyBody(
                                "Response success code was $code but no body was returned.",
                                url
                            )
                        )
                    }
                } else {
                    // string() consumes the body stream, so it is read once here and the same
                    // string serves both key parsing and problem details parsing.
                    val errorJson: String? = errorBody?.string()

                    // use translation key as default message
                    val error = when (code) {
                        401 -> {
                            val apiResult = parseErrorBody(errorJson, url)
                            // Both spellings of too many attempts, and user_blocked, map to
                            // UserBlocked with a message id; any other 401 becomes Unauthorized
                            // without one.
                            when (apiResult.getOrNull()) {
                                "user_blocked", "to_many_attempts", "too_many_attempts" -> ApiError.UserBlocked(
                                    messageIdFrom(apiResult), url
                                )
                                else -> ApiError.Unauthorized(url)
                            }
                        }
                        // These two carry only the url, though their body is still checked for
                        // problem details below.
                        426 -> ApiError.UpgradeRequired(url)
                        408 -> ApiError.Timeout(url)
                        400 -> ApiError.HttpError(code, messageIdFrom(parseErrorBody(errorJson, url)), url)
                        403 -> {
                            val result = parseErrorBody(errorJson, url)
                            val messageId = messageIdFrom(result)
                            // Only user_blocked is special for 403; otherwise Forbidden gets both
                            // the translated id and the raw key, which is null when the body was
                            // empty.
                            when (result.getOrNull()) {
                                "user_blocked" -> ApiError.UserBlocked(messageId, url)
                                else -> ApiError.Forbidden(messageId, result.getOrNull(), url)
                            }
                        }
                        503, 504 -> ApiError.SystemNotResponding(
                            code,
                            messageIdFrom(parseErrorBody(errorJson, url)),
                            url
                        )
                        // 405 and 412 share one error type but keep the exact code.
                        405, 412 -> ApiError.PanelBusyError(
                            code,
                            messageIdFrom(parseErrorBody(errorJson, url)),
                            url
                        )
                        else -> when (errorJson) {
                            // Unlisted codes tell a missing body from a blank one, each with its
                            // own EmptyBody message, before any parsing.
                            null -> ApiError.EmptyBody("No error body present.", url)
                            else -> when {
                                errorJson.isBlank() -> ApiError.EmptyBody(
                                    "Error body length was 0.",
                                    url
                                )
                                else -> parseErrorBody(errorJson, url).let {
                                    when (it) {
                                        is ApiResult.Failure -> ApiError.ParsingFailed(url)
                                        is ApiResult.Success -> ApiError.MessageId(
                                            translationKeyAdapter(
                                                it.value
                                            ), url
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Best effort: a throw is logged and dropped, and a parsed type is attached to
                    // whichever error was chosen above, whatever its class.
                    try {
                        when {
                            errorJson?.isNotBlank() == true -> problemDetailsDtoAdapter.fromJson(
                                errorJson
                            )
                            else -> null
                        }
                    } catch (t: Throwable) {
                        t.logException()
                        null
                    }?.let {
                        error.setProblemDetailsType(it.type)
                    }
                    // Reported after the problem details type is attached.
                    reportError(error, code.toString(), traceId)
                    ApiResult.Failure(error)
                }

                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // SocketTimeoutException is itself an IOException, so it must be tested first or
                // timeouts would become connection problems.
                val error = when (throwable) {
                    is SocketTimeoutException -> ApiError.Timeout(delegate.getRequestUrl())
                    is IOException -> ApiError.ConnectionProblem(delegate.getRequestUrl())
                    else -> ApiError.Unknown(throwable, delegate.getRequestUrl())
                }
                val isNotCancelled = !delegate.isCanceled
                // Failures of cancelled calls, or while offline, still reach the callback but are
                // not logged or tracked.
                if (isNotCancelled && networkHandler.isConnected()) {
                    reportError(error, httpCode =  null, traceId = null)
                }
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(ApiResult.Failure(error))
                )
            }

            // The same line goes to the app log and crash reporter, plus a tracking event named
            // after the ApiError subclass; httpCode is null for transport failures.
            private fun reportError(error: ApiError, httpCode: String?, traceId: String?) {
                AppLogger.error("Network error: $httpCode ${error::class.java.simpleName} from ${error.url}")
                crashReportingService.log(
                    "Network error: $httpCode ${error::class.java.simpleName} from ${error.url}"
                )
                trackingUtil.onTrackingUpdate(
                    ErrorEvent(error::class.java.simpleName, error.url, httpCode, traceId)
                )
            }
        })
    }

    override fun execute(): Response<ApiResult<ApiError, S>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    companion object {
        // Reads Request's declared url field by reflection; getDeclaredField throws
        // NoSuchFieldException if no such field exists, and both onResponse and onFailure call
        // this.
        private fun Call<*>.getRequestUrl(): String {
            // The request's url field is read reflectively
            val f = Request::class.java.getDeclaredField("url")
            f.isAccessible = true
            val url = f.get(request()) as HttpUrl
            return url.toString()
        }
    }
}
