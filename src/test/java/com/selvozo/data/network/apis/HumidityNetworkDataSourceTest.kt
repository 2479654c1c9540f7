/*
 * A HumidityService call goes end to end against a JDK HttpServer on a loopback port. The handler
 * keeps the raw request body and answers a fixed average. The test then checks both the decoded
 * value and what was sent. The server is stopped in finally, so a failed assertion still releases
 * the port.
 */
package com.selvozo.data.network.apis

import app.counter.CounterStore
import app.dashboard.TrackingCallback
import app.localization.StringIdAdapter
import app.session.ResourceKeyResolver
import com.selvozo.data.network.adapter.NetworkResponseCallAdapterFactory
import com.selvozo.trackingutils.TrackingEvent
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import crashreport.CrashReporter
import json.JsonAdapters
import kotlinx.coroutines.runBlocking
import network.connectivity.ConnectivityChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sector.api.HumidityService
import java.net.InetSocketAddress

/** The graph's humidity source: a HumidityService call by panel id posts the id in its body wrapper. */
@RunWith(RobolectricTestRunner::class)
class HumidityNetworkDataSourceTest {

    @Test
    fun propertyAverageByPanelId() = runBlocking {
        // The handler sets this before it sends its answer, so the body is filled by the time the
        // suspend call returns.
        var requestBody = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler is registered at the full path, so the service's endpoint has to resolve to
        // exactly this path from the /api/ base URL below.
        server.createContext("/api/lanredex/humidity/average") { exchange ->
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val bytes = """{"AverageHumidity":41.5}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val tracking = object : TrackingCallback {
                override fun onTrackingUpdate(event: TrackingEvent) {}
                override fun onMessage(message: String?) {}
                override fun onEnabledChanged(enabled: Boolean) {}
            }
            val crashReporter = object : CrashReporter {
                override fun isEnabled() = false
                override fun log(message: String) {}
                override fun recordException(exception: RuntimeException) {}
                override fun crashForTest() {}
            }
            // Built like the app's services: the response call adapter with inert tracking and
            // crash reporting, and Moshi with the app's JsonAdapters so AverageHumidity maps to
            // humidity.
            val humidity: HumidityService = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/api/")
                .addCallAdapterFactory(NetworkResponseCallAdapterFactory(CounterStore,
                    StringIdAdapter(ResourceKeyResolver(context)), tracking, crashReporter, ConnectivityChecker(context)))
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(JsonAdapters()).build()))
                .build()
                .create(HumidityNetworkDataSource::class.java)

            val average = humidity.getPropertyAverageHumidity("p1")

            // A delta of 0.0 demands an exact match; 41.5 is exactly representable as a double, so
            // the comparison is stable.
            assertEquals(41.5, (average as ApiResult.Success).value.humidity!!, 0.0)
            // The body is compared as a string, so key name, order and the absence of whitespace
            // all matter.
            assertEquals("""{"PanelId":"p1"}""", requestBody)
        } finally {
            server.stop(0)
        }
    }
}
