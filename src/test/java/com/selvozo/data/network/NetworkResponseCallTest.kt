/*
 * Each test starts a JDK HttpServer on a free loopback port with canned JSON answers by path, then
 * builds Retrofit services against it through NetworkResponseCallAdapterFactory. The crash
 * reporter does nothing, and the tracking callback records events into a list. The first test
 * sends a success and a 403 through the local Api interface. The second reads a signed-in user
 * through the app's AccountNetworkDataSource. JUnit makes a new instance per test, so each test
 * gets its own server and an empty tracked list.
 */
package com.selvozo.data.network

import org.robolectric.RuntimeEnvironment
import app.dashboard.TrackingCallback
import app.localization.StringIdAdapter
import app.session.ResourceKeyResolver
import com.selvozo.data.network.adapter.NetworkResponseCallAdapterFactory
import com.selvozo.data.network.apis.AccountNetworkDataSource
import com.selvozo.models.UserFeature
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.ErrorEvent
import com.selvozo.trackingutils.TrackingEvent
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import crashreport.CrashReporter
import json.JsonAdapters
import kotlinx.coroutines.runBlocking
import network.connectivity.ConnectivityChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import app.counter.CounterStore
import java.net.InetSocketAddress

/** Backend answers come back as ApiResult: the body on success (read through the app's JSON adapters), an ApiError read from the error body else. */
@RunWith(RobolectricTestRunner::class)
class NetworkResponseCallTest {

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root, and they match
     * the contexts registered in start().
     */
    interface Api {
        @GET("/ok")
        suspend fun ok(): ApiResult<ApiError, List<String>>

        @GET("/blocked")
        suspend fun blocked(): ApiResult<ApiError, List<String>>
    }

    /**
     * Set in start() before any call and stopped in stop(); a call before start() would fail on
     * the uninitialized property.
     */
    private lateinit var server: HttpServer
    /**
     * Filled by the tracking callback built in service(); successAndBlockedUser expects exactly
     * one entry after both calls.
     */
    private val tracked = mutableListOf<TrackingEvent>()

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port, read back through server.address.port for the base
        // URL; the second 0 asks for the default backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { it.reply(200, """["a","b"]""") }
        // UserId is a JSON number here, yet the test expects the string "7", and FirstName with
        // LastName are expected to read as fullName "Anna Berg".
        server.createContext("/api/Account/GetUser") {
            it.reply(200, """{"AuthorizationToken":"t1","User":{"UserName":"anna@example.com","FirstName":"Anna","LastName":"Berg",
                "PersonId":"p1","UserId":7,"NationId":2,"CountryCode":"NO","Features":["Booking"],"Roles":["owner"],"UnreadMessages":1},
                "Resources":{"FaqUrl":"https://help.example.com/faq/","CustomerServicePhone":"+47 1","TermsUrl":"https://help.example.com/terms/"}}""")
        }
        // A 403 whose body carries Error "user_blocked"; the test expects it to come back as
        // ApiError.UserBlocked.
        server.createContext("/blocked") {
            it.reply(403, """{"StatusCode":403,"IsSuccessStatusCode":false,"ReasonPhrase":"Forbidden","Error":"user_blocked"}""")
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The content length is the byte count of the UTF-8 body, not its character count, and closing
     * the body stream completes the exchange.
     */
    private fun com.sun.net.httpserver.HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /**
     * Plain Moshi with no app adapters, enough for the List<String> bodies of Api.
     */
    private fun api(): Api = service(Moshi.Builder().build())

    /**
     * The function is inline with a reified T so that create can take T::class.java for either Api
     * or AccountNetworkDataSource.
     */
    private inline fun <reified T> service(moshi: Moshi): T {
        val context = RuntimeEnvironment.getApplication()
        val tracking = object : TrackingCallback {
            override fun onTrackingUpdate(event: TrackingEvent) { tracked += event }
            override fun onMessage(message: String?) {}
            override fun onEnabledChanged(enabled: Boolean) {}
        }
        val crashReporter = object : CrashReporter {
            override fun isEnabled() = false
            override fun log(message: String) {}
            override fun recordException(exception: RuntimeException) {}
            override fun crashForTest() {}
        }
        // The base URL ends in a slash, as Retrofit requires, and carries the port the OS
        // assigned.
        return Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(
                NetworkResponseCallAdapterFactory(
                    CounterStore,
                    StringIdAdapter(ResourceKeyResolver(context)),
                    tracking,
                    crashReporter,
                    ConnectivityChecker(context),
                )
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(T::class.java)
    }

    @Test
    fun successAndBlockedUser() = runBlocking {
        val api = api()
        assertEquals(ApiResult.Success(listOf("a", "b")), api.ok())

        val blocked = api.blocked()
        assertTrue(blocked is ApiResult.Failure && blocked.error is ApiError.UserBlocked)
        assertTrue((blocked as ApiResult.Failure).error.url.endsWith("/blocked"))
        // single() fails on zero or several events, so the successful call must track nothing and
        // the 403 exactly one ErrorEvent.
        assertTrue(tracked.single() is ErrorEvent)
    }

    @Test
    fun signedInUserIsRead() = runBlocking {
        // This service adds the app's JsonAdapters, which the account model is read through,
        // unlike the plain lists of Api.
        val account = service<AccountNetworkDataSource>(Moshi.Builder().add(JsonAdapters()).build())
        val user = (account.getUser() as ApiResult.Success).value
        assertEquals("t1", user.authorizationToken)
        assertEquals("Anna Berg", user.user?.fullName)
        assertEquals("7", user.user?.userId)
        assertEquals(setOf(UserFeature.Booking), user.user?.features)
        assertEquals("+47 1", user.resources?.customerServicePhone)
    }
}
