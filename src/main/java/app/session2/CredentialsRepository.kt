package app.session2

import adapters.ResultAdapter
import auth0.AuthApiClient
import com.auth0.android.authentication.AuthenticationException
import authapi.ParameterBuilder
import app.errors.WrappedException
import app.ui.binding.ValueBinder
import com.auth0.android.request.internal.BaseAuthenticationRequest
import com.auth0.android.result.Credentials
import com.selvozo.authentication.data.error.ErrorType
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.trackingutils.EventParam
import com.selvozo.trackingutils.LoginTrackingEvent
import com.selvozo.trackingutils.withOptionalParam
import coroutines.CoroutineUtils
import crashreport.CrashReporter
import auth.credentials.CredentialError.LoginError
import auth.credentials.CredentialError.RecoverError
import auth.credentials.ErrorTypeMapper
import json.GsonResponseAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlin.coroutines.suspendCoroutine
import logging.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrl
import preferences.AuthCredentialsStore
import app.auth.LoginStateStore
import storage.CredentialsManager
import storage.CryptoException
import storage.DeviceNotCompatibleException
import storage.GetCredentialsTask
import storage.StorageException
import app.dashboard.TrackingCallback
import util.ScopeUtils

/**
 * This class will act as central [CredentialsStore], which emits current credentials state in
 * [authState] StateFlow and manages also [AuthenticationException]s and updates this jointly in
 * state Flow. This setup allows to have several listeners of credentials, which get updated with
 * state.
 *
 */
class CredentialsRepository(
    private val auth0: CredentialsManager,
    private val apiClient: AuthApiClient,
    private val impersonatePreferences: AuthCredentialsStore,
    val trackingLogsDataSource: LoginStateStore,
    val trackingUtil: TrackingCallback,
    val crashReportingService: CrashReporter,
    private val audience: String,
    private val dbConnection: String,
    private val scope: String
) : CredentialsStore {

    private val mutableState: MutableStateFlow<CredentialsModel> = MutableStateFlow(CredentialsModel())
    override val authState: StateFlow<CredentialsModel>
        get() = mutableState


    init {
        if (impersonatePreferences.getCredentials().userLoggedIn) {
            mutableState.value = impersonatePreferences.getCredentials()
        } else {
            restoreCredentials()
        }
    }

    override fun saveCredentials(credentials: Credentials) {
        val tracking = trackingUtil
        try {
            AppLogger.info("Saving credentials: ${describeCredentials(credentials)}")
            auth0.saveCredentials(credentials)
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

    private fun handleSaveError(e2: Exception, tracking: TrackingCallback) {
        AppLogger.error(e2, "Errors saving credentials")
        if (e2 is StorageException && e2.cause is DeviceNotCompatibleException) {
            crashReportingService.log("Saving credentials: Error Device is Not Compatible")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.DEVICE))
        } else if (e2 is StorageException && e2.cause is CryptoException) {
            crashReportingService.log("Saving credentials: Error Crypto Exception")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.CRYPTO))
        } else {
            crashReportingService.log("Saving credentials: Error Generic")
            tracking.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.SAVE, false, LoginTrackingEvent.ErrorCode.GENERIC))
        }
        crashReportingService.recordException(RuntimeException("Auth0 error Saving credentials", e2))
    }


    override fun isLoggedIn(): Boolean {
        return auth0.hasValidCredentials(0L)
    }


    override fun login(email: String, password: String): Flow<CredentialsModel> {
        mutableState.value = CredentialsModel(loading = false)
        val loginBuilder = ParameterBuilder.newBuilder()
        loginBuilder.set("scope", ScopeUtils.normalizeScope("openid profile email"))
        loginBuilder.set("username", email)
        loginBuilder.set("password", password)
        loginBuilder.set("grant_type", "password")
        val loginParameters = loginBuilder.parameters.toMap()
        val account = apiClient.account
        val url = account.domainUrl.toString().toHttpUrl()
            .newBuilder()
            .addPathSegment("oauth")
            .addPathSegment("token")
            .build()
        val requestBuilder = ParameterBuilder.newBuilder()
        val clientId = account.clientId
        requestBuilder.set("client_id", clientId)
        // Copies the login parameters that have a value over the client parameters
        loginParameters.filterValues { it != null }.map { (key, value) ->
            requestBuilder.parameters.put(key, value!!)
        }
        val parameters = requestBuilder.parameters.toMap()
        val request = apiClient.factory.post(url.toString(), GsonResponseAdapter(apiClient.gson))
        val authenticationRequest = BaseAuthenticationRequest(request, clientId, account.domainUrl.toString())
        request.addParameters(parameters)
        request.addParameter("scope", scope)
        request.addParameter("audience", audience)
        val callback = LegacyMigrationCallback(this)
        authenticationRequest.request.start(BaseAuthenticationRequest.a(authenticationRequest, callback))
        return authState.filterNot { it.loading }
    }

    override fun setSessionPersisted(blockedUser: Boolean) {
        trackingLogsDataSource.setLoggedInPreviously(false)
        crashReportingService.log("User is logged out")
        mutableState.value = if (blockedUser) {
            CredentialsModel(userLoggedIn = false, loading = false, error = LoginError(ErrorType.USER_BLOCKED))
        } else {
            CredentialsModel(userLoggedIn = false, loading = false)
        }

        auth0.clearCredentials()
        impersonatePreferences.clearCredentials()
    }

    override suspend fun refreshSession(email: String) {
        return suspendCoroutine { cont ->
            val account = apiClient.account
            val url = account.domainUrl.toString().toHttpUrl()
                .newBuilder()
                .addPathSegment("dbconnections")
                .addPathSegment("change_password")
                .build()
            val builder = ParameterBuilder.newBuilder()
            builder.set("email", email)
            builder.set("client_id", account.clientId)
            builder.set("connection", dbConnection)
            val parameters = builder.parameters.toMap()
            val passwordRequest = apiClient.factory.post(url.toString(), ResultAdapter(4))
            passwordRequest.addParameters(parameters)
            passwordRequest.start(ApiResultCallback(this, cont))
        }
    }

    override suspend fun refreshCredentials(): CredentialsModel {
        AppLogger.info("Refresh Credentials - Enter Refresh method")
        restoreCredentials()
        return authState.first { !it.loading }
    }

    override fun reportError(error: AuthenticationException) {
        AppLogger.error(error, "exception login")
        crashReportingService.log("Login Error")

        when (ErrorTypeMapper.toErrorType(error)) {

            ErrorType.CONNECTION -> {
                mapOf(
                    "action_type" to EventParam.Value.StringValue(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.Value.BooleanValue(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.NETWORK.value
                )
            }

            ErrorType.USER_BLOCKED -> {
                mapOf(
                    "action_type" to EventParam.Value.StringValue(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.Value.BooleanValue(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.USER_BLOCKED.value
                )
            }

            ErrorType.GENERAL -> {
                mapOf(
                    "action_type" to EventParam.Value.StringValue(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.Value.BooleanValue(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.GENERIC.value
                )
            }

            ErrorType.UNKNOWN -> {
                mapOf(
                    "action_type" to EventParam.Value.StringValue(LoginTrackingEvent.Action.LOGIN.value),
                    "success" to EventParam.Value.BooleanValue(false)
                ).withOptionalParam(
                    "error_type", LoginTrackingEvent.ErrorCode.UNKNOWN.value
                )
            }

            else -> {}
        }
        val loginError = if ("a0.authentication_canceled" == error.errorCode ||
            "invalid_grant" == error.errorCode && "Unknown or invalid refresh token." == error.description
        ) {
            null
        } else LoginError(ErrorTypeMapper.toErrorType(error), error)
        mutableState.value = CredentialsModel(loading = false, error = loginError)
    }

    override fun clear() {
        mutableState.value = CredentialsModel(loading = true)
    }

    fun restoreCredentials() {
        mutableState.value = CredentialsModel(loading = true)
        if (isLoggedIn()) {
            val headers: Map<String, String> = mapOf("AUDIENCE" to audience)
            // Define Auth0 AuthCallback
            val callback: ValueBinder<Credentials, StorageException> = object : ValueBinder<Credentials, StorageException> {
                override fun update(error: StorageException) {
                    AppLogger.error(error, "Error recovering Credentials")
                    AppLogger.info("There are NOT Legacy Credentials, $error")
                    val authenticationException = if (error.cause is AuthenticationException) error.cause as AuthenticationException else null

                    if (authenticationException != null && "invalid_grant".equals(authenticationException.errorCode) && "Unknown or invalid refresh token." == authenticationException.description) {
                        crashReportingService.log("Get Credentials: Invalid Credentials")
                        trackingUtil.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.INVALID))

                        AppLogger.info("Invalid refresh Token")
                        setSessionPersisted(false)
                    } else {
                        AppLogger.warn("Token is wrong but we can recover")
                        val trackingErrorCode = trackingUtil
                        when {
                            error.cause is DeviceNotCompatibleException -> {
                                crashReportingService.log("Get Credentials: Error Device is Not Compatible")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.DEVICE))
                            }

                            error.cause is CryptoException -> {
                                crashReportingService.log("Get Credentials: Crypto Exception")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.CRYPTO))
                            }

                            (error.cause as? WrappedException)?.let { CoroutineUtils.isNetworkException(it) } == true -> {
                                crashReportingService.log("Get Credentials: Network exception")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.NETWORK))

                            }

                            else -> {
                                crashReportingService.log("Get Credentials: Generic Error")
                                trackingErrorCode.onTrackingUpdate(LoginTrackingEvent(LoginTrackingEvent.Action.RESTORE, false, LoginTrackingEvent.ErrorCode.GENERIC))
                            }
                        }

                        if (trackingLogsDataSource.isLoggedInPreviously()) {
                            crashReportingService.recordException(
                                RuntimeException(
                                    "Auth0 The user was logged out and we got an error recovering credential",
                                    error
                                )
                            )
                        }

                        mutableState.value = CredentialsModel(loading = false, error = RecoverError)
                    }
                }

                override fun accept(result: Credentials) {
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
            // Fail right away without stored credentials, else fetch them on the manager's executor.
            if (!auth0.hasValidCredentials(6L)) {
                callback.update(StorageException("No Credentials were previously set.", null))
            } else {
                val getCredentialsTask = GetCredentialsTask(auth0, callback, scope, headers)
                auth0.executor.execute(getCredentialsTask)
            }
        } else {
            AppLogger.info("There are NOT valid credentials")
            mutableState.value = CredentialsModel(loading = false)
        }

    }

    companion object {

        /**
         * display credentials.
         *
         * @return toString of Credentials
         */
        fun describeCredentials(credentials: Credentials): String {
            return "idToken: ${credentials.idToken}, accessToken: ${credentials.accessToken}" +
                ", token_type: ${credentials.type}, refresh_token: ${credentials.refreshToken}" +
                ", expires_at: ${credentials.expiresAt}, scope: ${credentials.scope}"
        }
    }
}
