/*
 * Holds the app's login state as one StateFlow of CredentialsModel and moves it through loading,
 * logged-in, logged-out and error values as password login, restore, save and logout run. Password
 * login goes through the authentication client, whose callback either saves the result through
 * saveCredentials or hands the failure to reportError. Restore asks the secure credentials manager
 * and sets the state in its own callback. Callers of login and refreshCredentials first get a
 * loading value written, then wait on the flow for the first value that is not loading. Failures
 * are also sent to the tracking callback and the crash reporter.
 */
package app.session2

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.Auth0Exception
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.selvozo.authentication.data.error.ErrorType
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.error.ApiError
import result.ApiResult
import com.selvozo.trackingutils.TrackingEvent.EventParam
import com.selvozo.trackingutils.LoginTrackingEvent
import com.selvozo.trackingutils.withOptionalParam
import crashreport.CrashReporter
import auth.credentials.CredentialError.LoginCredentialError as LoginError
import auth.credentials.CredentialError.RecoverCredentialError as RecoverError
import auth.credentials.toErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlin.coroutines.suspendCoroutine
import logging.AppLogger
import app.auth.CredentialsStore as AuthCredentialsStore
import app.auth.LoginStateStore
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.CryptoException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.dashboard.TrackingCallback

/**
 * This class will act as central [CredentialsStore], which emits current credentials state in
 * [authState] StateFlow and manages also [AuthenticationException]s and updates this jointly in
 * state Flow. This setup allows to have several listeners of credentials, which get updated with
 * state.
 *
 */
class CredentialsRepository(
    private val auth0: SecureCredentialsManager,
    private val apiClient: AuthenticationAPIClient,
    private val impersonatePreferences: AuthCredentialsStore,
    val trackingLogsDataSource: LoginStateStore,
    val trackingUtil: TrackingCallback,
    val crashReportingService: CrashReporter,
    private val audience: String,
    private val dbConnection: String,
    private val scope: String
) : CredentialsStore {

    /**
     * Starts as a default model, and the init block below replaces it right away: either with the
     * stored model, or with a loading value while restore runs.
     */
    private val mutableState: MutableStateFlow<CredentialsModel> = MutableStateFlow(CredentialsModel())
    override val authState: StateFlow<CredentialsModel>
        get() = mutableState


    /**
     * A stored model that says logged in takes priority over the credentials manager, and in that
     * case no restore request is made.
     */
    init {
        if (impersonatePreferences.getCredentials().userLoggedIn) {
            mutableState.value = impersonatePreferences.getCredentials()
        } else {
            restoreCredentials()
        }
    }

    /**
     * Persists the credentials in the secure manager, then publishes a model with the access
     * token. userLoggedIn is read back from the manager's validity check with no minimum lifetime
     * rather than set to true. If any exception is thrown, handleSaveError runs and the published
     * state is left unchanged, for example still the loading value written by login.
     */
    override fun saveCredentials(credentials: Credentials) {
        val tracking = trackingUtil
        try {
            AppLogger.info("Saving credentials: ${describeCredentials(credentials)}")
            auth0.saveCredentials(credentials)
            // The second, unnamed argument is true here and false in restore's onSuccess, which is
            // the only difference between the two models.
            val model = CredentialsModel(
                userLoggedIn = auth0.hasValidCredentials(0L),
                true,
                token = credentials.accessToken,
                loading = false
            )
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE))
            mutableState.value = model
        } catch (e: Exception) {
            handleSaveError(e, tracking)
        }
    }

    /**
     * Sorts a save failure into one tracking code. Device incompatibility is checked before a
     * crypto cause, so an exception with both counts as DEVICE. Anything else, including
     * exceptions not thrown by the credentials manager, counts as GENERIC. Every failure is also
     * recorded as a non-fatal exception that wraps the original.
     */
    private fun handleSaveError(e2: Exception, tracking: TrackingCallback) {
        AppLogger.error(e2, "Errors saving credentials")
        if (e2 is CredentialsManagerException && e2.isDeviceIncompatible) {
            crashReportingService.log("Saving credentials: Error Device is Not Compatible")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.DEVICE))
        } else if (e2 is CredentialsManagerException && e2.cause is CryptoException) {
            crashReportingService.log("Saving credentials: Error Crypto Exception")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.CRYPTO))
        } else {
            crashReportingService.log("Saving credentials: Error Generic")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.GENERIC))
        }
        crashReportingService.recordException(RuntimeException("Auth0 error Saving credentials", e2))
    }


    /**
     * Reads only the manager's stored credentials, with a minimum lifetime of zero.
     */
    override fun isLoggedIn(): Boolean {
        return auth0.hasValidCredentials(0L)
    }


    /**
     * Starts the password grant asynchronously and returns a flow that skips loading values, so a
     * collector sees the value written by the callback: saveCredentials on success or reportError
     * on failure. The flow is built on the shared StateFlow, so it never completes and also passes
     * on any later non-loading changes.
     */
    override fun login(email: String, password: String): Flow<CredentialsModel> {
        // Written before the request starts so that the filtered flow cannot replay the previous
        // non-loading value to a new collector.
        mutableState.value = CredentialsModel(loading = true)
        // POST oauth/token with grant_type password, the client id, the user's name and password,
        // the scope and the audience.
        val authenticationRequest = apiClient.login(email, password)
            .setScope(scope)
            .setAudience(audience)
        // The callback keeps a reference to this repository and writes its result back through it.
        val callback = LegacyMigrationCallback(this)
        authenticationRequest.start(callback)
        return authState.filterNot { it.loading }
    }

    /**
     * Ends the session. It clears the previously-logged-in flag, publishes a logged-out model
     * (with a USER_BLOCKED login error when blockedUser is true) and then wipes both the manager
     * and the stored model.
     */
    override fun setSessionPersisted(blockedUser: Boolean) {
        trackingLogsDataSource.setLoggedInPreviously(false)
        crashReportingService.log("User is logged out")
        mutableState.value = if (blockedUser) {
            CredentialsModel(userLoggedIn = false, loading = false, error = LoginError(ErrorType.USER_BLOCKED))
        } else {
            CredentialsModel(userLoggedIn = false, loading = false)
        }

        // Both stores are cleared because init checks the stored model first and the manager
        // second.
        auth0.clearCredentials()
        impersonatePreferences.clearCredentials()
    }

    /**
     * Sends a password-reset request for the email on the database connection and suspends until
     * the continuation given to ApiResultCallback is resumed. Resuming it twice throws, and if it
     * is never resumed the caller stays suspended.
     */
    override suspend fun refreshSession(email: String): ApiResult<ApiError, Unit> {
        return suspendCoroutine { cont ->
            // POST dbconnections/change_password with the email, the client id and the connection.
            val passwordRequest = apiClient.resetPassword(email, dbConnection)
            passwordRequest.start(ApiResultCallback(this, cont))
        }
    }

    /**
     * restoreCredentials writes loading before it returns, so first cannot match a stale value
     * from before the call. On the no-credentials path the state is already non-loading when first
     * runs, so it returns at once.
     */
    override suspend fun refreshCredentials(): CredentialsModel {
        AppLogger.info("Refresh Credentials - Enter Refresh method")
        restoreCredentials()
        return authState.first { !it.loading }
    }

    /**
     * Sends one LOGIN failure event for each mapped ErrorType (other types send none). It then
     * publishes a non-loading state, which is what lets login's filtered flow emit.
     */
    override fun reportError(error: AuthenticationException) {
        AppLogger.error(error, "exception login")
        crashReportingService.log("Login Error")

        when (error.toErrorType()) {

            ErrorType.CONNECTION -> {
                mapOf(
                    "action_type" to EventParam.ParamString(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.ParamBoolean(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.NETWORK.value
                )
                trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.LOGIN, false, LoginTrackingEvent.ErrorCode.NETWORK))
            }

            ErrorType.USER_BLOCKED -> {
                mapOf(
                    "action_type" to EventParam.ParamString(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.ParamBoolean(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.USER_BLOCKED.value
                )
                trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.LOGIN, false, LoginTrackingEvent.ErrorCode.USER_BLOCKED))
            }

            ErrorType.GENERAL -> {
                mapOf(
                    "action_type" to EventParam.ParamString(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.ParamBoolean(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.GENERIC.value
                )
                trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.LOGIN, false, LoginTrackingEvent.ErrorCode.GENERIC))
            }

            ErrorType.UNKNOWN -> {
                mapOf(
                    "action_type" to EventParam.ParamString(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.ParamBoolean(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.UNKNOWN.value
                )
                trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.LOGIN, false, LoginTrackingEvent.ErrorCode.UNKNOWN))
            }

            else -> {}
        }
        // A user cancellation, or an invalid_grant carrying the invalid-refresh-token description,
        // is published with no error. && binds tighter than ||, so the description check applies
        // only to invalid_grant. For example, invalid_grant with any other description becomes a
        // LoginError that carries the mapped type and the original exception.
        val loginError = if ("a0.authentication_canceled" == error.getCode() ||
            "invalid_grant" == error.getCode() && "Unknown or invalid refresh token." == error.getDescription()
        ) {
            null
        } else LoginError(error.toErrorType(), error)
        // A whole new model replaces the old one, so fields such as the token are not carried over
        // from the earlier state.
        mutableState.value = CredentialsModel(loading = false, error = loginError)
    }

    /**
     * Resets the state to loading without touching stored credentials. Anyone waiting for a
     * non-loading value keeps waiting until the next login, restore or error writes one.
     */
    override fun clear() {
        mutableState.value = CredentialsModel(loading = true)
    }

    /**
     * Publishes loading, then asks the manager asynchronously for credentials. If the manager has
     * no valid credentials, it publishes a plain logged-out model at once instead. Every outcome
     * of the callback ends in a non-loading value, which refreshCredentials relies on.
     */
    fun restoreCredentials() {
        mutableState.value = CredentialsModel(loading = true)
        if (isLoggedIn()) {
            val headers: Map<String, String> = mapOf("AUDIENCE" to audience)
            // Define Auth0 AuthCallback
            val callback: Callback<Credentials, CredentialsManagerException> = object : Callback<Credentials, CredentialsManagerException> {
                override fun onFailure(error: CredentialsManagerException) {
                    AppLogger.error(error, "Error recovering Credentials")
                    AppLogger.info("There are NOT Legacy Credentials, $error")
                    // Only a cause that is itself an AuthenticationException is checked for the
                    // invalid-refresh-token case.
                    val authenticationException = if (error.cause is AuthenticationException) error.cause as AuthenticationException else null

                    // An invalid refresh token cannot be recovered, so the session is ended as a
                    // normal logout, not a blocked one. Every other failure keeps the stored
                    // credentials and is published as a recoverable error.
                    if (authenticationException != null && "invalid_grant".equals(authenticationException.getCode()) && "Unknown or invalid refresh token." == authenticationException.getDescription()) {
                        crashReportingService.log("Get Credentials: Invalid Credentials")
                        trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.INVALID))

                        AppLogger.info("Invalid refresh Token")
                        setSessionPersisted(false)
                    } else {
                        AppLogger.warn("Token is wrong but we can recover")
                        val trackingErrorCode = trackingUtil
                        // The first matching case wins, checked in order: device, crypto, network,
                        // generic. For example, an incompatible device whose cause is a
                        // CryptoException is tracked as DEVICE.
                        when {
                            error.isDeviceIncompatible -> {
                                crashReportingService.log("Get Credentials: Error Device is Not Compatible")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.DEVICE))
                            }

                            error.cause is CryptoException -> {
                                crashReportingService.log("Get Credentials: Crypto Exception")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.CRYPTO))
                            }

                            (error.cause as? Auth0Exception)?.let { isNetworkException(it) } == true -> {
                                // Reached when the cause is an Auth0Exception and
                                // isNetworkException finds a connection error further down its
                                // cause chain.
                                crashReportingService.log("Get Credentials: Network exception")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.NETWORK))

                            }

                            else -> {
                                crashReportingService.log("Get Credentials: Generic Error")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.GENERIC))
                            }
                        }

                        // A non-fatal report is recorded only while the flag set by an earlier
                        // successful login or restore is still on.
                        if (trackingLogsDataSource.isLoggedInPreviously()) {
                            crashReportingService.recordException(
                                RuntimeException(
                                    "Auth0 The user was logged out and we got an error recovering credential",
                                    error
                                )
                            )
                        }

                        // Stored credentials are kept, so a later restore can try again.
                        mutableState.value = CredentialsModel(loading = false, error = RecoverError)
                    }
                }

                // Sets the previously-logged-in flag before publishing, which makes later restore
                // failures report a non-fatal exception.
                override fun onSuccess(result: Credentials) {
                    trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE))
                    crashReportingService.log("Get Credentials: Success getting credentials")
                    AppLogger.info("Get Credentials: ${describeCredentials(result)}")
                    trackingLogsDataSource.setLoggedInPreviously(true)
                    mutableState.value = CredentialsModel(
                        userLoggedIn = auth0.hasValidCredentials(0L),
                        false,
                        token = result.accessToken,
                        loading = false
                    )
                }
            }
            // Fails right away ("No Credentials were previously set.") without credentials valid for
            // 6 more seconds, else fetches them on the manager's executor.
            auth0.getCredentials(scope, 6, headers, callback)
        } else {
            AppLogger.info("There are NOT valid credentials")
            mutableState.value = CredentialsModel(loading = false)
        }

    }

    companion object {

        /** Whether a cause in the chain below [th] (not [th] itself) is a lost or timed out connection. */
        private fun isNetworkException(th: Throwable): Boolean {
            // Recursion walks down the chain until it finds a network exception or runs out of
            // causes. For Auth0Exception → IOException → SocketTimeoutException, the first call
            // sees IOException and recurses, and the second call sees SocketTimeoutException and
            // returns true.
            val cause = th.cause
            return cause != null && (cause is UnknownHostException || cause is SocketTimeoutException || cause is SocketException || isNetworkException(cause))
        }

        /**
         * display credentials.
         *
         * @return toString of Credentials
         */
        fun describeCredentials(credentials: Credentials): String {
            // Logs only type, expiry and scope, never the token values.
            return "token_type: ${credentials.type}" +
                ", expires_at: ${credentials.expiresAt}, scope: ${credentials.scope}"
        }
    }
}
