/*
 * Builds the request factory for authentication calls from the config's networking client and an
 * error adapter that produces AuthenticationException values. It then sets the client-info header
 * on that factory once, during construction.
 */
package auth0

import adapter.AuthenticationErrorAdapter
import app.errors.Auth0Config
import com.auth0.android.request.internal.GsonAdapter
import com.auth0.android.request.internal.GsonProvider
import com.auth0.android.request.internal.RequestFactory
import com.google.gson.Gson

internal class AuthApiClient(private val auth0: Auth0Config) {

    private val requestFactory: RequestFactory<AuthenticationException>
    private val gson: Gson

    init {
        val networkingClient = auth0.networkingClient
        val adapterProvider = GsonProvider.gson
        // The adapter reads error bodies as maps through the same Gson instance that is kept in
        // the gson field.
        val errorAdapter = AuthenticationErrorAdapter(GsonAdapter.forMap(adapterProvider))

        this.requestFactory = RequestFactory(networkingClient, errorAdapter)
        this.gson = adapterProvider

        val clientInfo = auth0.clientInfo.header
        // The header value comes from the config's client info and is set before any request is
        // built.
        requestFactory.setHeader(CLIENT_INFO_HEADER, clientInfo)
    }

    // Not usable: always throws a NullPointerException.
    constructor() : this(throw NullPointerException())

    companion object {
        private const val CLIENT_INFO_HEADER = "Auth0-Client"
    }
}
