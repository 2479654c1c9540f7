/*
 * Retrofit call adapter that wraps each created call in a NetworkResponseCall along with the
 * shared collaborators.
 */
package com.selvozo.data.network.adapter

import app.dashboard.TrackingCallback
import app.localization.StringIdAdapter
import crashreport.CrashReporter
import network.connectivity.ConnectivityChecker
import app.counter.CounterRegistry as RetryInEndpoints
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class NetworkResponseCallAdapter<S : Any>(
    private val responseType: Type,
    private val translationKeyAdapter: StringIdAdapter,
    private val retryInEndpoints: RetryInEndpoints,
    private val trackingUtil: TrackingCallback,
    private val crashReportingService: CrashReporter,
    private val networkHandler: ConnectivityChecker,
) : CallAdapter<S, Any> {
    /**
     * Reports the inner success type, so Retrofit's converter decodes bodies as that type while
     * the service method returns the ApiResult wrapper.
     */
    override fun responseType(): Type = responseType
    /**
     * Each adapt wraps one fresh Retrofit call.
     */
    override fun adapt(call: Call<S>): Any {
        return NetworkResponseCall<S>(
            call,
            responseType,
            translationKeyAdapter,
            retryInEndpoints,
            trackingUtil,
            crashReportingService,
            networkHandler
        )
    }
}
