/*
 * Supplies NetworkResponseCallAdapter for service methods declared as Call<ApiResult<ApiError, T>>
 * and returns null for any other return type, letting Retrofit try its next factory.
 */
package com.selvozo.data.network.adapter

import app.dashboard.TrackingCallback
import app.localization.StringIdAdapter
import result.ApiResult
import com.selvozo.models.error.ApiError
import crashreport.CrashReporter
import network.connectivity.ConnectivityChecker
import app.counter.CounterRegistry as RetryInEndpoints
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class NetworkResponseCallAdapterFactory(
    private val retryInEndpoints: RetryInEndpoints,
    private val translationKeyAdapter: StringIdAdapter,
    private val trackingUtil: TrackingCallback,
    private val crashReportingService: CrashReporter,
    private val networkHandler: ConnectivityChecker,
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Checks run from the outer type inward; the check calls throw IllegalStateException for a
        // raw Call or raw ApiResult instead of returning null.
        if (getRawType(returnType) != Call::class.java) return null
        check(returnType is ParameterizedType) { "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>" }
        val responseWrapperType: Type = getParameterUpperBound(0, returnType)
        if (getRawType(responseWrapperType) != ApiResult::class.java) return null
        check(responseWrapperType is ParameterizedType) { "Response type must be a parameterized type." }

        val errorType = getParameterUpperBound(0, responseWrapperType)
        if (getRawType(errorType) != ApiError::class.java) return null

        // Example: Call<ApiResult<ApiError, User>> yields User as the adapter's response type;
        // getParameterUpperBound also resolves a wildcard such as out User to User.
        val responseType = getParameterUpperBound(1, responseWrapperType)
        return NetworkResponseCallAdapter<Any>(
            responseType,
            translationKeyAdapter,
            retryInEndpoints,
            trackingUtil,
            crashReportingService,
            networkHandler
        )
    }
}
