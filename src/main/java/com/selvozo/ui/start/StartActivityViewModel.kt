/*
 * Maps the stream of credential states to the status the start screen shows. Each credential state
 * becomes a StartViewStatus. A logged-in state first runs user setup and then fetches the default
 * panel through resolveLoginStatus, which also reports the panel's protocol for tracking. The
 * result is held in startViewStatus, which starts at Loading and stays active for the ViewModel's
 * lifetime. The other methods start side effects such as login, logout, demo start, storing
 * web-login results and refreshing the user, and none of them writes startViewStatus directly.
 */
package com.selvozo.ui.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import preferences.GetLanguageUseCase as SessionStateHolder
import app.panel.ThemeSettingFlowWrapper
import app.repository.PanelState
import app.repository.PushTokenRepository
import app.repository.RegisterPushTokenIfNeeded
import app.repository.SettingsRepository
import app.repository.SettingsRepository2
import app.ui3.apiErrorMessageId
import authentication.AuthenticationRepository
import auth.credentials.CredentialError
import auth.credentials.CredentialError.LoginCredentialError
import auth.credentials.CredentialError.RecoverCredentialError
import auth.refreshUser
import app.usecase.SetUpUserUseCase
import app.usecase.invoke
import app.session2.CredentialsStore
import app.start.screen.LoginCoroutine
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.selvozo.authentication.data.error.ErrorType
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.error.ApiError
import com.selvozo.performance.Event
import com.selvozo.trackingutils.PanelTypeEvent
import crashreport.CrashReporter
import preferences.DemoPreferences as FeatureFlags2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import domain.core.LogoutUseCase
import app.legacy.panel.LegacyPanelRepository
import app.performance.trace.PerformanceTracer
import result.ApiResult
import app.tracking2.TrackingDependencies
import user.UserRepository
import common.ServiceHolder as UserDataRepository

/**
 * credentials and sessionStateHolder are not kept as properties; only the property initializers
 * below read them, and credentials is captured inside the startViewStatus flow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StartActivityViewModel(
    internal val authenticationRepository: AuthenticationRepository,
    private val userDataRepository: UserDataRepository,
    internal val credentialsStore: FeatureFlags2,
    private val sessionManager: PushTokenRepository,
    private val analyticsTracker: TrackingDependencies,
    private val userRepository: UserRepository,
    private val defaultPanelRepository: LegacyPanelRepository,
    private val performanceUtil: PerformanceTracer,
    private val trackingUtil: TrackingCallback,
    private val userDataService: SetUpUserUseCase,
    internal val panelRepository: SettingsRepository2,
    private val logoutUseCase: LogoutUseCase,
    private val crashReportingService: CrashReporter,
    credentials: StateFlow<CredentialsModel>,
    sessionStateHolder: SessionStateHolder,
) : ViewModel() {


    /**
     * Only the emissions matter: each new value makes flatMapLatest restart the credentials
     * mapping and cancel any resolveLoginStatus still running. Being a StateFlow, it ignores a
     * value equal to the current one, so a restart needs a different number, for example 0 to 1.
     */
    internal val refreshTrigger = MutableStateFlow(0)

    /**
     * Started by the activity: registers the push token again when its last registration failed.
     */
    val backgroundTask = viewModelScope.launch(start = CoroutineStart.LAZY) {
        // Being LAZY, this runs only once the job is started, and it is cancelled along with
        // viewModelScope.
        RegisterPushTokenIfNeeded(sessionManager).run()
    }

    /**
     * SharingStarted.Eagerly collects from construction on, even with no subscriber, and Loading
     * is the value until the first mapping completes.
     */
    val startViewStatus = refreshTrigger.flatMapLatest {
        // A newer credential state cancels the mapping in progress, so a slow user or panel fetch
        // for an outdated state never produces a status.
        credentials.mapLatest { credentialStatus ->
            AppLogger.debug("credential status: $credentialStatus")
            // Branch order matters: an error wins over loading or logged in, and loading wins over
            // the logged-in flags.
            when {
                credentialStatus.error != null -> {
                    // The credential error's text goes into the exception message, so the report
                    // carries it.
                    crashReportingService.recordException(RuntimeException("Start Auth error ${credentialStatus.error} "))
                    val error = credentialStatus.error

                    // Only a LoginCredentialError yields an errorType; for any other error the
                    // safe cast gives null and the inner when decides by type. A
                    // RecoverCredentialError becomes ErrorRecoveringCredentials, and an
                    // unrecognised CredentialError becomes LoggedOut.
                    when ((error as? LoginCredentialError)?.errorType) {
                        ErrorType.CONNECTION -> StartViewStatus.NoConnectionError
                        ErrorType.USER_BLOCKED -> StartViewStatus.UserBlockedError
                        ErrorType.UNKNOWN -> StartViewStatus.UnknownError
                        else -> when (error) {
                            is LoginCredentialError -> StartViewStatus.CredentialError(error)
                            is RecoverCredentialError -> StartViewStatus.ErrorRecoveringCredentials
                            else -> StartViewStatus.LoggedOut
                        }

                    }

                }

                credentialStatus.loading -> StartViewStatus.Loading
                !credentialStatus.userLoggedIn -> StartViewStatus.LoggedOut
                // The status here waits on network calls in resolveLoginStatus, so the previous
                // value stays in startViewStatus until they return.
                credentialStatus.userLoggedIn -> {
                    // Carried into the result so the Success and error statuses can report
                    // firstLogin.
                    val justLoggedIn = credentialStatus.justLoggedIn
                    StartViewStatus.LoggedIn(resolveLoginStatus(justLoggedIn))
                }
                else -> StartViewStatus.LoggedOut
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, StartViewStatus.Loading)

    /**
     * Runs two steps in order: user setup on the use case's dispatcher, then the default panel
     * fetch. The panel is fetched only after setup succeeds, and the first failure decides the
     * status.
     */
    private suspend fun resolveLoginStatus(justLoggedIn: Boolean): StartStatus =
        when (val userResult = withContext(userDataService.dispatcher) { userDataService() }) {
            is ApiResult.Failure -> {
                val error = userResult.error
                // ConnectionError's equals always returns false, so each occurrence compares
                // unequal to the previous one.
                if (error is ApiError.ConnectionProblem) {
                    StartStatus.ConnectionError()
                } else {
                    // Any other API error is turned into a message resource id by
                    // apiErrorMessageId.
                    StartStatus.FetchingUserDataError(apiErrorMessageId(error), justLoggedIn)
                }
            }

            is ApiResult.Success ->
                when (val panelResult = defaultPanelRepository.getDefaultPanel()) {
                    is ApiResult.Success -> {
                        val defaultPanel = panelResult.value
                        // For a legacy panel the START_TIME_UNTIL_READY trace is cancelled and
                        // TcProtocol is reported. Any other panel leaves the trace running and
                        // reports SasProtocol.
                        when (defaultPanel.isLegacy) {
                            true -> {
                                performanceUtil.cancelTrace(Event.START_TIME_UNTIL_READY)
                                trackingUtil.onTrackingUpdate(PanelTypeEvent(ProtocolType.TcProtocol))
                            }

                            false -> trackingUtil.onTrackingUpdate(PanelTypeEvent(ProtocolType.SasProtocol))
                        }
                        StartStatus.Success(defaultPanel.isLegacy, justLoggedIn)
                    }

                    is ApiResult.Failure -> {
                        val error = panelResult.error
                        when {
                            // EmailConfirmationRequired and Unauthorized are matched by equality,
                            // while NoPanelId and ConnectionError are matched by type.
                            error == PanelState.EmailConfirmationRequired -> StartStatus.ConfirmEmailRequired
                            error == PanelState.Unauthorized -> {
                                AppLogger.error("Panel unauthorized")
                                StartStatus.AuthenticationError
                            }

                            // A user without a panel is still reported as SasProtocol, the same as
                            // a non-legacy panel.
                            error is PanelState.NoPanelId -> {
                                trackingUtil.onTrackingUpdate(PanelTypeEvent(ProtocolType.SasProtocol))
                                StartStatus.NoPanelError
                            }

                            error is PanelState.ConnectionError -> StartStatus.ConnectionError()
                            else -> {
                                // Any unmatched panel error is logged and becomes a generic Error
                                // that keeps justLoggedIn.
                                AppLogger.error("Error fetching default panel $error")
                                StartStatus.Error(justLoggedIn)
                            }
                        }
                    }
                }
        }

    /**
     * The chosen theme, read from the settings repository's appearance source.
     */
    val defaultPanelState =
        ThemeSettingFlowWrapper((sessionStateHolder.state as SettingsRepository).sessionStore.themeFlow, 0)



    /**
     * The logout runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
        }
    }

    /**
     * The demo's start: demo mode on, and the managed cache's providers anew (as on logout), so the
     * panel repository that this start built from the network sources is built again from the demo
     * services, and the main screen loads the demo panel into it.
     */
    fun startDemo() {
        // Runs synchronously with no coroutine: the logged-in flag is set before the handler's
        // providers are replaced.
        credentialsStore.setLoggedIn(true)
        val handler = logoutUseCase.managedCacheComponentHandler
        // A new component builds the three providers anew, as logout does.
        handler.providers = app.di2.DaggerHistoryComponent(handler.parent).providers
    }

    /**
     * The password login of the start (user name and password handed to the activity).
     */
    fun autoLogin(username: String, password: String) {
        viewModelScope.launch {
            // The login runs inside the launched coroutine's scope and gets this ViewModel, so it
            // stops when viewModelScope is cancelled.
            LoginCoroutine(this@StartActivityViewModel, username, password).invoke(this)
        }
    }

    /**
     * The web login's outcome: its Credentials are stored, its AuthenticationException reported.
     */
    fun updateCredentials(result: Any?) {
        // A service that is not a CredentialsStore throws ClassCastException here. A result of any
        // other type, null included, is ignored.
        val credentialsRepository = userDataRepository.service as CredentialsStore
        when (result) {
            is Credentials -> credentialsRepository.saveCredentials(result)
            is AuthenticationException -> credentialsRepository.reportError(result)
        }
    }



    fun retryLoginWhenConnectionError() {
        AppLogger.info("Refresh when Connection error")
        viewModelScope.launch {
            // refreshUser runs on the repository's own dispatcher, and its outcome is not read
            // here.
            withContext(userRepository.dispatcher) {
                refreshUser(userRepository)
            }
        }
    }
}
