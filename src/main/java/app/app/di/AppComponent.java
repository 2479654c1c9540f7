/*
 * Assembles the application's object graph: an OkHttp client feeding one Retrofit instance and a
 * proxy per API interface, Auth0 login and credential storage, encrypted and plain preference
 * files, translations, widgets and the widget worker. Each binding has an integer id that
 * SwitchingProvider.get resolves through one switch, taking its dependencies from the component's
 * other provider fields at call time. Providers wrapped in DoubleCheck keep their first object;
 * the others build a new one on each get. The public methods rebuild repositories on every call
 * and, for most services, substitute a demo implementation while the demo preferences report demo
 * mode.
 */
package app.di;

import com.auth0.android.Auth0;

import analyticsholder.AnalyticsHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import androidx.work.WorkerParameters;

import appcontext.ContextModule;

import app.session.PreferencesLogin;
import app.session.ResourceKeyResolver;
import app.session.RealTranslationService;

import app.navigation2.DestinationProvider;

import com.auth0.android.authentication.AuthenticationAPIClient;

import app.auth2.Auth0Conf;

import app.network.auth.TokenRefreshAuthenticator;

import kotlin.collections.CollectionsKt;
import com.auth0.android.provider.WebAuthProvider;

import automation.AutomationTipsPrefs;

import branding.BrandType;
import app.branding.Branding;
import branding.BrandingImpl;
import branding.BrandingOptions;

import app.di2.DaggerHistoryComponent;

import cachelifecycle.CacheLifecycleHandler;

import callbacks.CallbackAdapter;


import automation.AutomationModule;
import sector.api.TemperatureAlertService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.selvozo.App;
import com.selvozo.authentication.data.model.CredentialsModel;
import com.selvozo.data.WidgetWorker;
import com.selvozo.data.automation.sources.ArmingAutomationNetworkDataSource;
import com.selvozo.data.feedback.sources.AppFeedbackNetworkDataSource;
import com.selvozo.data.network.adapter.NetworkResponseCallAdapterFactory;
import com.selvozo.data.network.apis.AccountNetworkDataSource;
import com.selvozo.data.network.apis.CamerasNetworkDataSource;
import com.selvozo.data.network.apis.DoorsAndWindowsNetworkDataSource;
import com.selvozo.data.network.apis.EmailVerificationNetworkDataSource;
import com.selvozo.data.network.apis.HumidityNetworkDataSource;
import com.selvozo.data.network.apis.LegacyHistoryNetworkDataSource;
import com.selvozo.data.network.apis.LocksNetworkDataSource;
import com.selvozo.data.network.apis.PanelArmingNetworkDataSource;
import com.selvozo.data.network.apis.PanelNetworkDataSource;
import com.selvozo.data.network.apis.PanelSettingsNetworkDataSource;
import com.selvozo.data.network.apis.PanelUserNetworkDataSource;
import com.selvozo.data.network.apis.PeopleNetworkDataSource;
import com.selvozo.data.network.apis.PlannedInstallationNetworkDataSource;
import com.selvozo.data.network.apis.PushTokenNetworkDataSource;
import com.selvozo.data.network.apis.EvdaVoNetworkDataSource;
import com.selvozo.data.network.apis.TakePictureNetworkDataSource;
import com.selvozo.data.network.apis.TemperatureAlertNetworkDataSource;
import com.selvozo.data.network.apis.TemperatureNetworkDataSource;
import com.selvozo.data.network.apis.TranslationsNetworkDataSource;
import com.selvozo.data.network.apis.TwoFactorAuthNetworkDataSource;
import com.selvozo.data.network.apis.UserMessagesNetworkDataSource;
import com.selvozo.data.network.apis.VideoRecordingNetworkDataSource;
import com.selvozo.data.settings.sources.SettingsNetworkDataSource;
import com.selvozo.data.wifi.network.WiFiService;
import com.selvozo.models.Login;
import com.selvozo.trackingutils.FirebaseEventTracker;
import com.selvozo.widgets.DefaultWidgetUiUpdater;
import com.selvozo.widgets.PlugWidgetProvider;
import com.selvozo.widgets.StatusWidgetProvider;
import com.squareup.moshi.Moshi;

import network.connectivity.ConnectivityChecker;

import kotlin.coroutines.CoroutineContext;


import crashreport.CrashReporter;
import crashreport.CrashlyticsReporter;
import crashlytics.CrashlyticsWrapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import app.auth.CredentialsStore;
import app.auth.SharedPreferencesCredentialsStore;
import app.auth.SharedPreferencesLoginStateStore;
import app.auth.LoginStateStore;

import app.session2.CredentialsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import sector.api.AccountService;
import sector.api.CameraService;
import sector.api.DoorsAndWindowsService;
import sector.api.EmailVerificationService;
import sector.api.HumidityService;
import sector.api.EventHistoryService;
import sector.api.LockService;
import sector.api.ArmingService;
import sector.api.PanelService;
import sector.api.PersonService;
import sector.api.InstallationService;
import sector.api.PushTokenService;
import sector.api.SmartplugService;
import sector.api.TemperatureService;
import sector.api.SmsAuthenticationService;
import sector.api.MessageService;

import app.login.state.LoginSession;

import app.demo.services.DemoAccountService;
import app.demo.services.DemoCamerasService;
import app.demo.services.DemoDoorsAndWindowsService;
import app.demo.services.DemoHumidityService;
import app.demo.services.HistoryService;
import app.demo.services.LocksService;
import app.demo.services.DemoArmingService;
import app.demo.services.DemoPanelService;
import demodata.DemoPanelSettingsDataSource;
import app.demo.services.DemoPeopleService;
import demodata.DemoPushTokenDataSource;
import app.demo.services.DemoSettingsService;
import app.demo.services.DemoEvdaVoService;
import app.demo.services.DemoTemperatureAlertService;
import app.demo.services.DemoTemperatureService;
import app.demo.services.DemoTwoFactorAuthService;
import app.demo.services.DemoMessageService;
import app.demo.services.DemoVideoRecordingService;

import demoemail.DemoEmailVerificationDataSource;

import demofeedback.DemoFeedbackSource;

import wifi.service.FakeWiFiService;

import device.AndroidDevice;

import devicemodules.DeviceModule;

import dispatchermodules.CoroutineScopeModule;
import dispatchermodules.DispatcherModule;

import kotlinx.coroutines.JobKt;

import dagger.hilt.EntryPoints;

import kotlin.NoWhenBranchMatchedException;

import extramodules.ConfigModule;
import extramodules.FeedbackModule;

import extras.ExtrasModule;

import app.counter.CounterStore;
import app.counter.CounterRegistry;

import featuremodules.MediaModule;
import featuremodules.WidgetModule;

import feedback2.FeedbackService;
import feedback2.Session;




import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.ui3.TextBinder;

import helpers.DemoPlannedInstallation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;


import humidity.HumidityOrderStore;

import installation.DefaultPlannedInstallationRepository;
import app.data.PlannedInstallationRepository;

import network.interceptors.AuthorizationTokenInterceptor;
import network.interceptors.CacheControlInterceptor;
import network.interceptors.ApiHeadersInterceptor;
import network.interceptors.ReadTimeoutInterceptor;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import json.JsonAdapters;

import language.DefaultLanguageUtil;
import language.LanguageUtil;

import lanredex.temperature.TemperatureOrderingRepository;

import app.display.DisplayMetrics;
import localeinfo.ContextLocaleProvider;

import app.property.panel.LabelFormatter;


import auth.web.LoginLauncher;
import auth.web.LogoutLauncher;
import auth.web.BrowserLogoutLauncher;
import auth.web.WebLoginWrapper;

import logging.AppLogger;

import app.crypto.keys.KeystoreSpecs;

import app.ui3.MediaHelper;


import messaging.MessagingRepository;


import modules.AppModule;
import modules.DefaultAppService;
import app.misc.ContactsLimitsProvider;
import modules.LoginModule;
import dagger.internal.Preconditions;

import com.auth0.android.request.DefaultClient;
import api.http.ComponentHolder;

import app.localization.StringIdAdapter;

import notifications.PushNotifications;

import okhttp3.logging.HttpLoggingInterceptor;

import panel.PanelModule;

import app.syvavan.SharedSyvaVan;

import app.legacy.panel.LegacySettingsRepository;
import app.legacy.panel.LegacyPanelRepository;

import com.google.firebase.perf.FirebasePerformance;


import app.performance.trace.TracePerformanceTracer;
import app.performance.trace.PerformanceTracer;

import app.phone.PhoneNumberHelper;
import app.phone.PhoneNumberHelperImpl;

import preferences.DefaultLiveAppPreferences;
import app.prefs.Preferences;
import preferences.DemoPreferences;
import preferences.LiveAppPreferences;



import app.push.token.RealLocalPushTokenService;

import rating.AppRatingPrefs;

import app.repository.LocksRepository;
import app.syvavan.SyvaVan;
import app.repository.CachedPanelRepository;
import app.repository.PeopleRepository;
import app.repository.PushTokenRepository;
import app.repository.SettingsRepository2;
import app.repository.SettingsRepository;

import result.ApiResult;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlinx.coroutines.CoroutineScope;

import app.storage.StorageError;
import app.storage.EncryptedPrefsOpener;
import app.storage.StorageResult;

import security.DefaultSecurityService;
import security.SecurityService;
import review.ReviewLauncher;

import app.config.ServerConfig;

import services.AppService;


import settingsources.PanelSettingsDataSource;
import settingsources.SettingsDataSource;

import data.settings.appearance.AppearanceSettingsDataSource;

import kotlinx.coroutines.CoroutineDispatcher;
import shared.DataSourceModule;
import kotlinx.coroutines.Dispatchers;
import shared.InstallationModule;
import kotlinx.coroutines.CoroutineScopeKt;

import limits.ContactLimitsApi;

import app.dashboard.TrackingCallback;

import app.interactor.GetTranslationsUseCase;
import app.panel.ValueHolder;
import app.inject.BackportSupport;
import app.login.hooks.LoginHooks;
import app.misc.AppNavigator;
import app.misc.FlagHolder;
import com.selvozo.ui.start.StartViewHooks;
import hooks.ActivityViewHooks;

import app.ui3.ConfigProvider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import sector.api.VideoRecordingService;

import app.arming.ArmPanelEventUseCase;

import app.widget.PanelEventListener;

import app.widget.update.SharedPrefsWidgetStore;
import app.widget.update.WidgetStateStore;

import ui.snackbar.SnackbarCallback;

import loading.LoadingDelay;

import panelstatus.CheckCachedSmsCodeUseCase;
import panelstatus.CheckArmingStatusUseCase;

import wifi.GetWiFiUseCase;

import wifihelpers.DefaultWifiHelper;

import app.wifi.disconnect.DisconnectFromWiFiUseCase;

import wifi.connect.ConnectToWiFiUseCase;

import wifi.panelid.GetPanelIdUseCase;

import workers.AppWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Holds the sixteen modules passed to the constructor and one provider per binding. The inject
 * methods fill fields of the application object and of the two widget providers, and the builder
 * methods hand this component to child builders through self. A binding reached through a provider
 * field is built lazily, at its first get, never inside the constructor, so constructing the
 * component opens no files and makes no network objects.
 */
public final class AppComponent extends BaseService {
    /**
     * The same object as this, kept in a field so that retainedComponentBuilder and
     * serviceComponentBuilder pass the component on through one named reference.
     */
    public final AppComponent self = this;
    public final WidgetModule widgetModule;
    public final ContextModule contextModule;
    public final DataSourceModule dataSourceModule;
    public final AppModule appModule;
    public final LoginModule loginModule;
    public final PanelModule panelModule;
    public final DispatcherModule dispatcherModule;
    public final CoroutineScopeModule scopeModule;
    public final DeviceModule deviceModule;
    public final MediaModule mediaModule;
    public final InstallationModule installationModule;
    /**
     * A second DeviceModule. The constructor takes this type twice, as its fourth and eleventh
     * parameters, so only the argument order decides which instance becomes deviceModule and which
     * becomes liveAppModule; swapping the two arguments still compiles.
     */
    public final DeviceModule liveAppModule;
    public final FeedbackModule feedbackModule;
    public final AutomationModule automationModule;
    public final ExtrasModule extrasModule;
    public final ConfigModule configModule;
    public final Provider<TrackingCallback> trackingUtilProvider;
    /**
     * Declared as the raw SwitchingProvider and not wrapped in DoubleCheck; inject hands this
     * provider object itself to the application. Every get on it runs case 1 and returns a new
     * object.
     */
    public final SwitchingProvider widgetCallbacksProvider;
    public final Provider<WidgetStateStore> widgetStateServiceProvider;
    public final Provider<DaggerHistoryComponent> managedCacheHandlerProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Interceptor> requestLoggingInterceptorProvider;
    public final Provider<Interceptor> loggingInterceptorProvider;
    public final Provider<Auth0Conf> auth0ConfigProvider;
    public final Provider<Branding> brandingProvider;
    public final Provider<String> clientIdProvider;
    public final Provider<String> auth0DomainProvider;
    public final Provider<Auth0> accountProvider;
    public final Provider<AuthenticationAPIClient> apiClientProvider;
    public final Provider<SharedPreferences> credentialPreferencesProvider;
    public final Provider<CredentialsStore> impersonateCredentialDataSourceProvider;
    public final Provider<SharedPreferences> logsPreferencesProvider;
    public final Provider<LoginStateStore> trackingLogsDataSourceProvider;
    public final Provider<CrashReporter> crashReportingServiceProvider;
    public final Provider<String> audienceProvider;
    public final Provider<String> dbConnectionProvider;
    public final Provider<CredentialsRepository> credentialsRepositoryProvider;
    public final Provider<Interceptor> authorizationInterceptorProvider;
    public final Provider<Integer> apiVersionProvider;
    public final Provider<String> appVersionNameProvider;
    public final Provider<String> appVersionCodeProvider;
    public final Provider<Interceptor> headerInterceptorProvider;
    public final Provider<CounterRegistry> failedCallsCounterProvider;
    public final Provider<CacheControlInterceptor> headerCacheInterceptorProvider;
    public final Provider<ReadTimeoutInterceptor> headerReadTimeoutInterceptorProvider;
    public final Provider<OkHttpClient> httpClientProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<ResourceKeyResolver> translationKeyResourcesServiceProvider;
    public final Provider<ConnectivityChecker> networkHandlerProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<DoorsAndWindowsNetworkDataSource> doorsAndWindowsDataSourceProvider;
    public final Provider<LegacyHistoryNetworkDataSource> legacyHistoryDataSourceProvider;
    public final Provider<EvdaVoNetworkDataSource> evdaVoDataSourceProvider;
    public final Provider<PanelNetworkDataSource> panelDataSourceProvider;
    public final Provider<PanelArmingNetworkDataSource> panelArmingDataSourceProvider;
    public final Provider<TemperatureNetworkDataSource> temperatureDataSourceProvider;
    public final Provider<CamerasNetworkDataSource> camerasDataSourceProvider;
    public final Provider<SharedPreferences> loginCachePreferencesProvider;
    public final Provider<LoginSession> demoLoginProvider;
    public final Provider<LanguageUtil> languageUtilProvider;
    public final Provider<TranslationsNetworkDataSource> translationsDataSourceProvider;
    public final Provider<SnackbarCallback> widgetUiUpdaterProvider;
    public final Provider<SharedPreferences> panelPreferencesProvider;
    public final Provider<SyvaVan> panelIdCacheServiceProvider;
    /**
     * Typed Object because it only travels as a map value in inject. SingleCheck keeps the first
     * factory built by case 2, but unlike DoubleCheck it takes no lock, so two threads racing on
     * the very first get may each build one. Either factory works the same, since it only reads
     * the component when it creates a worker.
     */
    public final Provider<Object> widgetWorkerFactoryProvider;
    public final Provider<PushTokenNetworkDataSource> pushTokenDataSourceProvider;
    public final Provider<app.push.token.PushTokenService> localPushTokenServiceProvider;
    public final Provider<TextBinder> stringResolverProvider;
    public final Provider<TextBinder> textFormatterProvider;
    public final Provider<PanelEventListener> widgetEventListenerProvider;
    public final Provider<TakePictureNetworkDataSource> takePictureDataSourceProvider;
    public final Provider<MediaHelper> mediaStorageProvider;
    public final Provider<AccountNetworkDataSource> accountDataSourceProvider;
    public final Provider<TwoFactorAuthNetworkDataSource> twoFactorAuthDataSourceProvider;
    public final Provider<PanelSettingsNetworkDataSource> panelSettingsDataSourceProvider;
    public final Provider<SettingsNetworkDataSource> settingsDataSourceProvider;
    public final Provider<DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider;
    public final Provider<AppService> appServiceProvider;
    public final Provider<PanelUserNetworkDataSource> panelUserDataSourceProvider;
    public final Provider<PlannedInstallationNetworkDataSource> plannedInstallationDataSourceProvider;
    public final Provider<PlannedInstallationRepository> plannedInstallationRepositoryProvider;
    public final Provider<LocksNetworkDataSource> locksDataSourceProvider;
    public final Provider<LiveAppPreferences> liveAppPreferencesProvider;
    public final Provider<PeopleNetworkDataSource> peopleDataSourceProvider;
    public final Provider<ContactLimitsApi> staticServiceApiProvider;
    public final Provider<EmailVerificationNetworkDataSource> emailVerificationDataSourceProvider;
    public final Provider<SecurityService> securityServiceProvider;
    public final Provider<WebAuthProvider.Builder> webAuthProviderBuilderProvider;
    public final Provider<LoginLauncher> loginLauncherProvider;
    public final Provider<WebAuthProvider.LogoutBuilder> webLogoutProviderBuilderProvider;
    public final Provider<LogoutLauncher> logoutLauncherProvider;
    public final Provider<PhoneNumberHelper> phoneNumberFormatterProvider;
    public final Provider<UserMessagesNetworkDataSource> userMessagesDataSourceProvider;
    public final Provider<MessagingRepository> messagingRepositoryProvider;
    public final Provider<DisplayMetrics> localeProvider;
    public final Provider<DestinationProvider> appLanguageProvider;
    public final Provider<HumidityNetworkDataSource> humidityDataSourceProvider;
    public final Provider<AppFeedbackNetworkDataSource> appFeedbackDataSourceProvider;
    public final Provider<AppRatingPrefs> appRatingPrefsProvider;
    public final Provider<WiFiService> wifiServiceProvider;
    public final Provider<LoadingDelay> wifiHelperProvider;
    public final Provider<PushNotifications> pushNotificationsProvider;
    public final Provider<ReviewLauncher> reviewLauncherProvider;
    public final Provider<ArmingAutomationNetworkDataSource> armingAutomationDataSourceProvider;
    public final Provider<AutomationTipsPrefs> automationTipsPrefsProvider;
    public final Provider<VideoRecordingNetworkDataSource> videoRecordingDataSourceProvider;
    public final Provider<PerformanceTracer> performanceTracerProvider;
    public final Provider<LabelFormatter> localizedFormatterProvider;
    public final Provider<TemperatureAlertNetworkDataSource> temperatureAlertDataSourceProvider;
    public final Provider<LoginHooks> legacyFeatureProvider;
    public final Provider<BackportSupport> cameraStorageProvider;
    public final Provider<ActivityViewHooks> cryptoServiceProvider;

    public AppComponent(ContextModule contextModule, AppModule appModule, AutomationModule automationModule,
            DeviceModule deviceModule, CoroutineScopeModule scopeModule, MediaModule mediaModule,
            DispatcherModule dispatcherModule, FeedbackModule feedbackModule, ExtrasModule extrasModule,
            ConfigModule configModule, DeviceModule liveAppModule, LoginModule loginModule, PanelModule panelModule,
            InstallationModule installationModule, DataSourceModule dataSourceModule, WidgetModule widgetModule) {
        this.widgetModule = widgetModule;
        this.contextModule = contextModule;
        this.dataSourceModule = dataSourceModule;
        this.appModule = appModule;
        this.loginModule = loginModule;
        this.panelModule = panelModule;
        this.dispatcherModule = dispatcherModule;
        this.scopeModule = scopeModule;
        this.deviceModule = deviceModule;
        this.mediaModule = mediaModule;
        this.installationModule = installationModule;
        this.liveAppModule = liveAppModule;
        this.feedbackModule = feedbackModule;
        this.automationModule = automationModule;
        this.extrasModule = extrasModule;
        this.configModule = configModule;
        // The second argument of each provider is the case in SwitchingProvider.get that builds
        // its object, not the field's position: credentialsRepositoryProvider uses 12 while
        // authorizationInterceptorProvider, assigned right after it, uses 11. The assignment order
        // here does not matter for correctness, because get reads these fields only when it is
        // called, after construction has finished.
        trackingUtilProvider = SwitchingProviderFactory.create(this, 0);
        widgetCallbacksProvider = new SwitchingProvider<>(this, 1);
        widgetStateServiceProvider = SwitchingProviderFactory.create(this, 3);
        // DoubleCheck makes the history component a single instance for this component; syvaVan(),
        // createManagedCacheComponent, cacheLifecycleHandler and the session expiry handler of the
        // HTTP client all receive that same object.
        managedCacheHandlerProvider = DoubleCheck.provider(SwitchingProviderFactory.create(this, 4));
        baseUrlProvider = SwitchingProviderFactory.create(this, 7);
        requestLoggingInterceptorProvider = SwitchingProviderFactory.create(this, 9);
        loggingInterceptorProvider = SwitchingProviderFactory.create(this, 10);
        auth0ConfigProvider = SwitchingProviderFactory.create(this, 17);
        brandingProvider = SwitchingProviderFactory.create(this, 16);
        clientIdProvider = SwitchingProviderFactory.create(this, 15);
        auth0DomainProvider = SwitchingProviderFactory.create(this, 18);
        accountProvider = SwitchingProviderFactory.create(this, 14);
        apiClientProvider = SwitchingProviderFactory.create(this, 13);
        credentialPreferencesProvider = SwitchingProviderFactory.create(this, 20);
        impersonateCredentialDataSourceProvider = SwitchingProviderFactory.create(this, 19);
        logsPreferencesProvider = SwitchingProviderFactory.create(this, 22);
        trackingLogsDataSourceProvider = SwitchingProviderFactory.create(this, 21);
        crashReportingServiceProvider = SwitchingProviderFactory.create(this, 23);
        audienceProvider = SwitchingProviderFactory.create(this, 24);
        dbConnectionProvider = SwitchingProviderFactory.create(this, 25);
        credentialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        authorizationInterceptorProvider = SwitchingProviderFactory.create(this, 11);
        apiVersionProvider = SwitchingProviderFactory.create(this, 27);
        appVersionNameProvider = SwitchingProviderFactory.create(this, 28);
        appVersionCodeProvider = SwitchingProviderFactory.create(this, 29);
        headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        failedCallsCounterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        headerCacheInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        headerReadTimeoutInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        // One OkHttpClient for the process. Its response cache lives in a fixed directory, and
        // OkHttp expects only one Cache to use a directory at a time, so building the client more
        // than once would put competing caches on the same files.
        httpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        moshiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        translationKeyResourcesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        doorsAndWindowsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        legacyHistoryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        evdaVoDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        panelDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        panelArmingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        temperatureDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        camerasDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        // The login cache is opened, and migrated by case 42, once per process. login() asks for
        // it on every call, so this wrapper is what keeps the migration and the key store work
        // from running again.
        loginCachePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        demoLoginProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        languageUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        translationsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        widgetUiUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        panelPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        panelIdCacheServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        widgetWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 2));
        pushTokenDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        localPushTokenServiceProvider = SwitchingProviderFactory.create(this, 50);
        stringResolverProvider = SwitchingProviderFactory.create(this, 51);
        textFormatterProvider = SwitchingProviderFactory.create(this, 52);
        widgetEventListenerProvider = SwitchingProviderFactory.create(this, 53);
        takePictureDataSourceProvider = SwitchingProviderFactory.create(this, 54);
        mediaStorageProvider = SwitchingProviderFactory.create(this, 55);
        accountDataSourceProvider = SwitchingProviderFactory.create(this, 56);
        twoFactorAuthDataSourceProvider = SwitchingProviderFactory.create(this, 57);
        panelSettingsDataSourceProvider = SwitchingProviderFactory.create(this, 58);
        settingsDataSourceProvider = SwitchingProviderFactory.create(this, 59);
        // DataStore allows only one active instance per file and fails when a second one is
        // created for the same file, so the store behind createDataSyncRepository has to stay
        // wrapped in DoubleCheck.
        dataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        appServiceProvider = SwitchingProviderFactory.create(this, 61);
        panelUserDataSourceProvider = SwitchingProviderFactory.create(this, 62);
        plannedInstallationDataSourceProvider = SwitchingProviderFactory.create(this, 64);
        plannedInstallationRepositoryProvider = SwitchingProviderFactory.create(this, 63);
        locksDataSourceProvider = SwitchingProviderFactory.create(this, 65);
        liveAppPreferencesProvider = SwitchingProviderFactory.create(this, 66);
        peopleDataSourceProvider = SwitchingProviderFactory.create(this, 67);
        staticServiceApiProvider = SwitchingProviderFactory.create(this, 68);
        emailVerificationDataSourceProvider = SwitchingProviderFactory.create(this, 69);
        securityServiceProvider = SwitchingProviderFactory.create(this, 70);
        webAuthProviderBuilderProvider = SwitchingProviderFactory.create(this, 72);
        loginLauncherProvider = SwitchingProviderFactory.create(this, 71);
        webLogoutProviderBuilderProvider = SwitchingProviderFactory.create(this, 74);
        logoutLauncherProvider = SwitchingProviderFactory.create(this, 73);
        phoneNumberFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        userMessagesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
        messagingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        localeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        appLanguageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
        humidityDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
        appFeedbackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
        appRatingPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 82));
        wifiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 83));
        wifiHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 84));
        pushNotificationsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 85));
        armingAutomationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 86));
        automationTipsPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 87));
        videoRecordingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 88));
        performanceTracerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 89));
        localizedFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 90));
        temperatureAlertDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 91));
        legacyFeatureProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 92));
        cameraStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 93));
        cryptoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 94));
        reviewLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 95));
    }

    /**
     * Returns DemoFeedbackSource in demo mode and the cached network source otherwise. The network
     * source is fetched before the check, so Retrofit and the HTTP client are built even when demo
     * mode discards it.
     */
    public static FeedbackService createFeedbackDataSource(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        FeedbackService source = component.appFeedbackDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoFeedbackSource(3) : source;
    }

    /**
     * Chooses between the rating preferences of case 82 and a ConfigProvider built with 2. As with
     * the other demo switches, the rating preferences object is built before the check; it also
     * calls login(), which opens the login cache.
     */
    public static Session createAppRatingDataSource(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        Session source = component.appRatingPrefsProvider.get();
        return demoPreferences.isDemoMode() ? new ConfigProvider(2) : source;
    }

    /**
     * Each call builds a new panel repository and a new panel status repository, with their own
     * demo checks, then pairs them with the cached repository taken from the history component and
     * the IO dispatcher.
     */
    public static ArmPanelEventUseCase createWidgetDataLoader(AppComponent component) {
        return new ArmPanelEventUseCase(component.syvaVan(), component.panelRepository(),
                component.panelStatusRepository(), Dispatchers.getIO());
    }

    /**
     * Builds a fresh session repository for CheckCachedSmsCodeUseCase and a fresh panel repository
     * for CheckArmingStatusUseCase, so nothing here is shared with other use cases except the
     * cached objects those repositories reach. The use case runs its work on the IO dispatcher.
     */
    public static ConnectToWiFiUseCase createWifiRepository(AppComponent component) {
        WiFiService service = component.wifiServiceProvider.get();
        SettingsRepository2 sessionRepository = component.sessionRepository();
        CheckCachedSmsCodeUseCase accountInfo = new CheckCachedSmsCodeUseCase(sessionRepository);
        app.repository.PanelService panelRepository = component.panelRepository();
        CheckArmingStatusUseCase panelInfo = new CheckArmingStatusUseCase(panelRepository);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new ConnectToWiFiUseCase(service, accountInfo, panelInfo, dispatcher);
    }

    /**
     * Opens the file named after the package plus _preferences, the same file that case 60 reads
     * its two settings keys from when it migrates them into the value store. Android keeps one
     * SharedPreferences object per file name in a process, so the new Preferences wrapper made on
     * each call still shares the underlying data.
     */
    public static Preferences createAppPreferences(AppComponent component) {
        Context context = component.contextModule.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return new Preferences(sharedPreferences);
    }

    /**
     * Same assembly as createWifiRepository, with the disconnect use case as the result; each call
     * again builds its own session repository, panel repository and two check use cases.
     */
    public static DisconnectFromWiFiUseCase createWifiHelper(AppComponent component) {
        WiFiService service = component.wifiServiceProvider.get();
        SettingsRepository2 sessionRepository = component.sessionRepository();
        CheckCachedSmsCodeUseCase accountInfo = new CheckCachedSmsCodeUseCase(sessionRepository);
        app.repository.PanelService panelRepository = component.panelRepository();
        CheckArmingStatusUseCase panelInfo = new CheckArmingStatusUseCase(panelRepository);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new DisconnectFromWiFiUseCase(service, accountInfo, panelInfo, dispatcher);
    }

    /**
     * Unlike the connect and disconnect use cases, the panel dependency here is GetPanelIdUseCase,
     * which receives its own IO dispatcher in addition to the one passed to GetWiFiUseCase.
     */
    public static GetWiFiUseCase createWifiMonitor(AppComponent component) {
        WiFiService service = component.wifiServiceProvider.get();
        SettingsRepository2 sessionRepository = component.sessionRepository();
        CheckCachedSmsCodeUseCase accountInfo = new CheckCachedSmsCodeUseCase(sessionRepository);
        GetPanelIdUseCase statusProvider = new GetPanelIdUseCase(component.panelRepository(),
                Dispatchers.getIO());
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new GetWiFiUseCase(service, accountInfo, statusProvider, dispatcher);
    }

    /**
     * The demo check only decides the humidity source. The ordering store is always backed by a
     * new live preferences object from case 66, which calls login() each time it is built.
     */
    public static HumidityOrderStore createHumidityRepository(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        HumidityService source = component.humidityDataSourceProvider.get();
        HumidityService dataSource = demoPreferences.isDemoMode() ? new DemoHumidityService() : source;
        LiveAppPreferences liveAppPreferences = component.liveAppPreferencesProvider.get();
        return new HumidityOrderStore(dataSource, liveAppPreferences);
    }

    /**
     * Wires the panel settings source, a new application scope, the current login and a new panel
     * repository. The scope from appScope() has its own root Job, so cancelling it stops only
     * coroutines launched in that scope.
     */
    public static LegacySettingsRepository createPanelRepository(AppComponent component) {
        PanelSettingsDataSource panelSettingsDataSource = component.panelSettingsDataSource();
        CoroutineScope appScope = component.appScope();
        Login login = component.login();
        app.repository.PanelService panelRepository = component.panelRepository();
        return new LegacySettingsRepository(panelSettingsDataSource, appScope, login, panelRepository);
    }

    /**
     * Each call builds a new locks repository around the current login, the cached repository of
     * the history component and a fresh panel repository; locksDataSource() swaps in LocksService
     * while demo mode is on.
     */
    public static LocksRepository createLoginRepository(AppComponent component) {
        Login login = component.login();
        CachedPanelRepository syvaVan = component.syvaVan();
        app.repository.PanelService panelRepository = component.panelRepository();
        LockService locksDataSource = component.locksDataSource();
        LiveAppPreferences liveAppPreferences = component.liveAppPreferencesProvider.get();
        return new LocksRepository(login, syvaVan, panelRepository, locksDataSource, liveAppPreferences);
    }

    public static Login getLogin(AppComponent component) {
        return component.login();
    }

    /**
     * Delegates to createEmailVerificationRepository, so both entry points yield PeopleRepository
     * instances built in exactly the same way.
     */
    public static PeopleRepository getPanelRepository(AppComponent component) {
        return createEmailVerificationRepository(component);
    }

    /**
     * Only the email verification source switches to a demo implementation in this method; the
     * people and settings sources apply their own demo checks inside peopleDataSource() and
     * settingsDataSource(), and the contact limits API is a new ContactsLimitsProvider on every
     * call.
     */
    public static PeopleRepository createEmailVerificationRepository(AppComponent component) {
        PersonService peopleDataSource = component.peopleDataSource();
        SettingsDataSource settingsDataSource = component.settingsDataSource();
        ContactLimitsApi staticServiceApi = component.staticServiceApiProvider.get();
        DemoPreferences demoPreferences = component.demoPreferences();
        EmailVerificationService source = component.emailVerificationDataSourceProvider.get();
        EmailVerificationService emailVerificationDataSource =
                demoPreferences.isDemoMode() ? new DemoEmailVerificationDataSource() : source;
        return new PeopleRepository(peopleDataSource, settingsDataSource, staticServiceApi, emailVerificationDataSource);
    }

    /**
     * Looks the repository up through the BaseDialog entry point of the single history component.
     * checkNotNullFromProvides throws a NullPointerException when the entry point yields null, so
     * a missing binding fails here instead of later at a use site.
     */
    public static photo.InMemoryPhotoRepository createManagedCacheComponent(AppComponent component) {
        DaggerHistoryComponent handler = component.managedCacheHandlerProvider.get();
        photo.InMemoryPhotoRepository sessionCache = EntryPoints.get(handler,
                BaseDialog.class).settingsRepository();
        Preconditions.checkNotNullFromProvides(sessionCache);
        return sessionCache;
    }

    /**
     * The settings repository gets a new AppearanceSettingsDataSource per call, but each one wraps
     * the same DataStore of case 60, so values written through one are visible through all the
     * others.
     */
    public static SettingsRepository createDataSyncRepository(AppComponent component) {
        app.repository.PanelService panelRepository = component.panelRepository();
        PanelSettingsDataSource panelSettingsDataSource = component.panelSettingsDataSource();
        SettingsDataSource settingsDataSource = component.settingsDataSource();
        CoroutineScope appScope = component.appScope();
        Login login = component.login();
        DataStore<androidx.datastore.preferences.core.Preferences> dataStore = component.dataStoreProvider.get();
        AppearanceSettingsDataSource settingsStore = new AppearanceSettingsDataSource(dataStore);
        return new SettingsRepository(panelRepository, panelSettingsDataSource, settingsDataSource, appScope, login,
                settingsStore);
    }

    /**
     * Demo mode yields a new DemoTemperatureAlertService per call; otherwise the one cached
     * Retrofit service of case 91 is returned to every caller.
     */
    public static TemperatureAlertService createTemperatureAlertRepository(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        TemperatureAlertService source = component.temperatureAlertDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoTemperatureAlertService() : source;
    }

    /**
     * No demo check here: the ordering repository always reads a live preferences object from case
     * 66, which itself depends on the current login.
     */
    public static TemperatureOrderingRepository createLiveAppRepository(AppComponent component) {
        LiveAppPreferences liveAppPreferences = component.liveAppPreferencesProvider.get();
        return new TemperatureOrderingRepository(liveAppPreferences);
    }

    /**
     * Outside demo mode every caller shares the cached Retrofit service of case 76, while in demo
     * mode each call gets its own DemoMessageService.
     */
    public static MessageService createUserMessagesRepository(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        MessageService source = component.userMessagesDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoMessageService() : source;
    }

    /**
     * Same rule as the message service: the cached network service of case 88 is shared, the demo
     * service is new per call.
     */
    public static VideoRecordingService createVideoRecordingRepository(AppComponent component) {
        DemoPreferences demoPreferences = component.demoPreferences();
        VideoRecordingService source = component.videoRecordingDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoVideoRecordingService() : source;
    }

    /**
     * Every call builds a new SettingsRepository2 with its own push token repository and CoroutineScope,
     * so no state held inside them is shared between callers.
     */
    public final SettingsRepository2 sessionRepository() {
        // Collects eleven dependencies. getRepository() builds a whole new PushTokenRepository
        // with its own scope and another login() call, and the widget event listener and tracker
        // are unscoped, so they are new too; only the credentials flow and the DoubleCheck-cached
        // objects are common to every session repository.
        Login login = login();
        AccountService accountDataSource = accountDataSource();
        SmsAuthenticationService twoFactorAuthDataSource = twoFactorAuthDataSource();
        PushTokenRepository pushTokenRepository = getRepository();
        PanelEventListener widgetEventListener = widgetEventListenerProvider.get();
        DemoPreferences demoPreferences = demoPreferences();
        TrackingCallback trackingUtil = trackingUtilProvider.get();
        SyvaVan panelIdCacheService = panelIdCacheServiceProvider.get();
        CounterRegistry failedCallsCounter = failedCallsCounterProvider.get();
        StateFlow<CredentialsModel> credentials = credentials();
        CoroutineScope appScope = appScope();
        return new SettingsRepository2(login, accountDataSource, twoFactorAuthDataSource, pushTokenRepository,
                widgetEventListener, demoPreferences, trackingUtil, panelIdCacheService, failedCallsCounter,
                credentials, appScope);
    }

    /**
     * Account calls go to DemoAccountService while demo mode is on. The check runs on every call,
     * so flipping the flag only affects objects built afterwards, never ones already handed out.
     */
    public final AccountService accountDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        AccountService source = accountDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoAccountService() : source;
    }

    // Demo mode is read from its own preferences file on every call.
    public final DemoPreferences demoPreferences() {
        // Each DemoPreferences wraps the platform's single per-process SharedPreferences object
        // for demo_preferences, so a flag written there is seen by the next object any method of
        // this component builds.
        Context context = contextModule.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("demo_preferences", Context.MODE_PRIVATE);
        return new DemoPreferences(sharedPreferences);
    }

    public final CacheLifecycleHandler cacheLifecycleHandler() {
        // Combines the single history component with a new tracker and a new demo flag wrapper;
        // inject wraps the result in a CallbackAdapter for the application's lifecycle callbacks.
        DaggerHistoryComponent handler = managedCacheHandlerProvider.get();
        DemoPreferences demoPreferences = demoPreferences();
        TrackingCallback trackingUtil = trackingUtilProvider.get();
        return new CacheLifecycleHandler(handler, trackingUtil, demoPreferences);
    }

    public final CoroutineScope appScope() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Job(null) creates a root Job with no parent, and plus merges it with the IO dispatcher.
        // Each call yields an independent scope, so cancelling one leaves the scopes handed to
        // other objects running. The Job is not a supervisor, so one failing child coroutine
        // cancels the other children of that same scope.
        return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(JobKt.Job(null), dispatcher));
    }

    /**
     * Builds a LegacyPanelRepository from the cached repository of the history component, the
     * panel source chosen by the demo flag, the single panel id cache of case 47 and the current
     * login.
     */
    public final LegacyPanelRepository panelStatusRepository() {
        CachedPanelRepository syvaVan = syvaVan();
        PanelService panelDataSource = panelDataSource();
        SyvaVan panelIdCacheService = panelIdCacheServiceProvider.get();
        Login login = login();
        return new LegacyPanelRepository(syvaVan, panelDataSource, panelIdCacheService, login);
    }

    public final LockService locksDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        LockService source = locksDataSourceProvider.get();
        // LocksService is the demo implementation here; the cached network locks service is built
        // before the check even in demo mode.
        return demoPreferences.isDemoMode() ? new LocksService() : source;
    }

    /**
     * The stored login is used outside demo mode and the cached LoginSession inside it. Both are
     * fetched before the check, so the encrypted login cache is opened, and migrated, even in demo
     * mode.
     */
    public final Login login() {
        SharedPreferences preferences = loginCachePreferencesProvider.get();
        DemoPreferences demoPreferences = demoPreferences();
        Login demoLogin = demoLoginProvider.get();
        // PreferencesLogin is new per call but reads the one login cache of case 42, so all
        // instances see the same stored login; the demo login is a single LoginSession for the
        // process.
        return !demoPreferences.isDemoMode() ? new PreferencesLogin(preferences) : demoLogin;
    }

    public final CachedPanelRepository syvaVan() {
        DaggerHistoryComponent handler = managedCacheHandlerProvider.get();
        // The cached repository belongs to the history component, not to this class.
        // checkNotNullFromProvides throws a NullPointerException if the entry point returns null.
        CachedPanelRepository syvaVan = EntryPoints.get(handler,
                BaseDialog.class).userRepository();
        Preconditions.checkNotNullFromProvides(syvaVan);
        return syvaVan;
    }

    public final app.repository.PanelService panelRepository() {
        // The demo flag is read once per service, so the doors and windows, history, arming,
        // temperature and camera sources each make their own choice, and panelDataSource(),
        // evdaVoDataSource() and login() read it again. Every network source is fetched before its
        // check, which builds those Retrofit services even in demo mode.
        CachedPanelRepository syvaVan = syvaVan();
        DemoPreferences doorsDemoPreferences = demoPreferences();
        DoorsAndWindowsService doorsAndWindowsSource = doorsAndWindowsDataSourceProvider.get();
        DoorsAndWindowsService doorsAndWindows =
                doorsDemoPreferences.isDemoMode() ? new DemoDoorsAndWindowsService() : doorsAndWindowsSource;
        DemoPreferences historyDemoPreferences = demoPreferences();
        EventHistoryService legacyHistorySource = legacyHistoryDataSourceProvider.get();
        EventHistoryService legacyHistory =
                historyDemoPreferences.isDemoMode() ? new HistoryService() : legacyHistorySource;
        SmartplugService evdaVo = evdaVoDataSource();
        PanelService panel = panelDataSource();
        DemoPreferences armingDemoPreferences = demoPreferences();
        ArmingService armingSource = panelArmingDataSourceProvider.get();
        ArmingService arming =
                armingDemoPreferences.isDemoMode() ? new DemoArmingService() : armingSource;
        DemoPreferences temperatureDemoPreferences = demoPreferences();
        TemperatureService temperatureSource = temperatureDataSourceProvider.get();
        TemperatureService temperature =
                temperatureDemoPreferences.isDemoMode() ? new DemoTemperatureService() : temperatureSource;
        DemoPreferences camerasDemoPreferences = demoPreferences();
        CameraService camerasSource = camerasDataSourceProvider.get();
        CameraService cameras = camerasDemoPreferences.isDemoMode() ? new DemoCamerasService() : camerasSource;
        Login login = login();
        return new app.repository.PanelService(syvaVan, doorsAndWindows, legacyHistory, evdaVo, panel, arming, temperature,
                cameras, login);
    }

    public final PanelService panelDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        PanelService source = panelDataSourceProvider.get();
        // Branding is fetched on every call, even outside demo mode. brandingProvider is unscoped,
        // so each call builds a new BrandingImpl and reads the four Auth0 string resources again.
        Branding branding = brandingProvider.get();
        return demoPreferences.isDemoMode() ? new DemoPanelService(branding) : source;
    }

    public final PanelSettingsDataSource panelSettingsDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        PanelSettingsDataSource source = panelSettingsDataSourceProvider.get();
        // Only the demo panel service receives the branding; the network service ignores it.
        return demoPreferences.isDemoMode() ? new DemoPanelSettingsDataSource() : source;
    }

    public final PersonService peopleDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        PersonService source = peopleDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoPeopleService() : source;
    }

    public final SettingsDataSource settingsDataSource() {
        DemoPreferences demoPreferences = demoPreferences();
        SettingsDataSource source = settingsDataSourceProvider.get();
        Branding branding = brandingProvider.get();
        return demoPreferences.isDemoMode() ? new DemoSettingsService(branding) : source;
    }

    public final SmartplugService evdaVoDataSource() {
        // Here the network service is fetched before the demo preferences are read, the reverse of
        // the other sources; the returned value is chosen the same way.
        SmartplugService source = evdaVoDataSourceProvider.get();
        DemoPreferences demoPreferences = demoPreferences();
        return demoPreferences.isDemoMode() ? new DemoEvdaVoService() : source;
    }

    /**
     * The mutable flow is returned under the read-only StateFlow type, so callers of this method
     * cannot emit new credentials through it.
     */
    public final StateFlow<CredentialsModel> credentials() {
        // credentialsRepositoryProvider is wrapped in DoubleCheck, so every caller gets the flow
        // of one CredentialsRepository. The first call builds it through case 12, which also
        // creates the Auth0 client and the secure credentials manager.
        CredentialsRepository repository = credentialsRepositoryProvider.get();
        StateFlow<CredentialsModel> credentials = repository.getAuthState();
        Preconditions.checkNotNullFromProvides(credentials);
        return credentials;
    }

    public final RealTranslationService createTranslationsRepository() {
        // A new RealTranslationService per call, holding the application context, the language
        // utility of case 45, the shared translation key resolver and a use case around the cached
        // translations network source. Widgets, text binders, formatters and the worker each call
        // this, so each receives its own service object.
        Context context = contextModule.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        LanguageUtil languageUtil = languageUtilProvider.get();
        TranslationsNetworkDataSource source = translationsDataSourceProvider.get();
        ValueHolder<TranslationsNetworkDataSource> holder = new ValueHolder<>(source);
        GetTranslationsUseCase translationsSource = new GetTranslationsUseCase(holder);
        ResourceKeyResolver keyResourcesService = translationKeyResourcesServiceProvider.get();
        return new RealTranslationService(context, languageUtil, translationsSource, keyResourcesService);
    }

    public final SmsAuthenticationService twoFactorAuthDataSource() {
        // DemoTwoFactorAuthService replaces the network source only while demo mode is on; the
        // choice is made anew on each call.
        DemoPreferences demoPreferences = demoPreferences();
        SmsAuthenticationService source = twoFactorAuthDataSourceProvider.get();
        return demoPreferences.isDemoMode() ? new DemoTwoFactorAuthService() : source;
    }

    @Override
    public final void inject(App app) {
        // trackingUtilProvider is unscoped, so the application gets its own FirebaseEventTracker;
        // every tracker wraps the one FirebaseAnalytics instance kept in AnalyticsHolder.
        app.trackingUtil = trackingUtilProvider.get();
        // The provider itself is stored, not an instance. It is unscoped, so every get builds a
        // new NetworkComponent (the data binding component's node provider).
        app.widgetCallbacks = widgetCallbacksProvider;
        // The single map entry's key is the fully qualified WidgetWorker class name written as a
        // string, and its value is the SingleCheck provider of case 2, not a factory instance. The
        // compiler does not tie this string to the class, so it has to be kept in step with
        // WidgetWorker's name by hand.
        Object[] keysAndValues = new Object[2];
        keysAndValues[0] = "com.selvozo.data.WidgetWorker";
        keysAndValues[1] = widgetWorkerFactoryProvider;
        ImmutableMap workerFactories = ImmutableMap.of((String) keysAndValues[0], keysAndValues[1]);
        app.workerFactory = new AppWorkerFactory(workerFactories);
        // A new CacheLifecycleHandler is built here and wrapped with the argument 2; it holds the
        // single history component, the same one syvaVan() reads from.
        app.lifecycleCallbacks = new CallbackAdapter(cacheLifecycleHandler(), 2);
    }

    @Override
    public final ComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder that points back at this component; no builder state is
        // kept in the component.
        AppComponent component = this.self;
        ComponentBuilder builder = new ComponentBuilder();
        builder.component = component;
        return builder;
    }

    @Override
    public final PushTokenRepository getRepository() {
        // Picks the push token source by the demo flag, then adds the current login, a new
        // AndroidDevice, a new root scope, the device model from Build.MODEL, a new local token
        // service and the shared credentials flow. sessionRepository() calls this too, so each
        // session repository owns its own push token repository.
        DemoPreferences demoPreferences = demoPreferences();
        PushTokenService source = pushTokenDataSourceProvider.get();
        PushTokenService pushTokenDataSource = demoPreferences.isDemoMode() ? new DemoPushTokenDataSource() : source;
        Login login = login();
        Context context = contextModule.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        AndroidDevice androidDevice = new AndroidDevice(context);
        CoroutineScope appScope = appScope();
        String deviceModel = Build.MODEL;
        app.push.token.PushTokenService localPushTokenService = localPushTokenServiceProvider.get();
        StateFlow<CredentialsModel> credentials = credentials();
        TrackingCallback trackingUtil = trackingUtilProvider.get();
        return new PushTokenRepository(pushTokenDataSource, login, androidDevice, appScope, deviceModel,
                localPushTokenService, credentials, trackingUtil);
    }

    @Override
    public final void injectPlugWidget(PlugWidgetProvider provider) {
        // widgetStateServiceProvider is unscoped, so each widget gets its own
        // SharedPrefsWidgetStore, but all of them read and write the single widget_state_prefs
        // file; the translation service is also new for each widget.
        provider.translationService = createTranslationsRepository();
        provider.widgetStateService = widgetStateServiceProvider.get();
        provider.credentials = credentials();
    }

    @Override
    public final void injectStatusWidget(StatusWidgetProvider provider) {
        // Sets the same three fields, from the same sources, as injectPlugWidget.
        provider.translationService = createTranslationsRepository();
        provider.widgetStateService = widgetStateServiceProvider.get();
        provider.credentials = credentials();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set contributes no value for this flag, so nothing here changes it.
        return ImmutableSet.of();
    }

    @Override
    public final DependencyHolder serviceComponentBuilder() {
        // Each call wraps this component in a new DependencyHolder.
        return new DependencyHolder(self);
    }

    /** Size of the "retrofit" response cache of the HTTP client: 10 MiB. */
    static final long RESPONSE_CACHE_SIZE = 10L * 1024 * 1024;

    /** The keys of the settings value store (AppearanceSettingsDataSource's). */
    static final Set<String> SETTINGS_KEYS = ImmutableSet.of("theme_setting", "accent_setting");

    /** Builds the unscoped provider of an id: every get builds anew. */
    static final class SwitchingProviderFactory {
        /**
         * Used for every unscoped binding; a field that needs one instance instead wraps a
         * SwitchingProvider in DoubleCheck or SingleCheck in the constructor.
         */
        static <T> Provider<T> create(AppComponent component, int id) {
            return new SwitchingProvider<>(component, id);
        }
    }

    /** The data source module's provider: the Retrofit service of an interface, never null. */
    static final class RetrofitServices {
        static <S> S create(Retrofit retrofit, String parameterName, Class<S> service, String expression) {
            // If the Retrofit object is null this throws at once, naming parameterName, here
            // always retrofit; if create returns null the second check throws with the expression
            // text. Both strings only shape those error messages.
            Intrinsics.checkNotNullParameter(retrofit, parameterName);
            // Retrofit.create throws IllegalArgumentException when the class is not an interface,
            // and otherwise returns a proxy that turns each interface method into an HTTP call.
            S created = retrofit.create(service);
            Intrinsics.checkNotNullExpressionValue(created, expression);
            return created;
        }
    }

    /**
     * Builds the object for one binding id. The instance stores only its component and id, so all
     * shared state lives in the component's fields and in the DoubleCheck or SingleCheck wrappers
     * placed around some of these providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Every case runs inside one try; any Throwable, including checked exceptions from the
            // key store and preference cases, is rethrown unchanged through sneakyThrow, so
            // callers of get see the original exception type without a throws clause.
            try {
                AppComponent component = this.component;
                int id = this.id;
                switch (id) {
                    case 0:
                        {
                            // Lazily creates the one FirebaseAnalytics instance held in
                            // AnalyticsHolder: the outer null test skips the lock once it is set,
                            // and the inner test under AnalyticsHolder.LOCK keeps two threads from
                            // both creating it. Each get still returns a new FirebaseEventTracker
                            // around that shared instance.
                            if (AnalyticsHolder.instance == null) {
                                synchronized (AnalyticsHolder.LOCK) {
                                    if (AnalyticsHolder.instance == null) {
                                        // FirebaseApp.getInstance throws IllegalStateException
                                        // when the default app has not been initialized, so
                                        // Firebase has to be set up before any tracking object is
                                        // requested.
                                        FirebaseApp app = FirebaseApp.getInstance();
                                        AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                                    }
                                }
                            }
                            FirebaseAnalytics analytics = AnalyticsHolder.instance;
                            return (T) new FirebaseEventTracker(analytics);
                        }
                    case 1:
                        return (T) new NetworkComponent(component);
                    case 2:
                        // An anonymous assisted factory: the worker framework supplies the context
                        // and parameters, and every create builds a new WidgetWorker with a fresh
                        // widget store, panel repository, login, translation service and widget
                        // data loader from the owning component, plus the cached widget UI updater
                        // and the credentials flow.
                        return (T) new WorkerAssistedFactory<WidgetWorker>() {
                            @Override
                            public final WidgetWorker create(Context context, WorkerParameters parameters) {
                                SwitchingProvider<?> provider;
                                AppComponent owner;
                                // provider and owner only hold SwitchingProvider.this and its
                                // component while the argument list is evaluated. Java evaluates
                                // arguments left to right, so owner is assigned in the second
                                // argument before panelRepository() and the later calls use it.
                                return new WidgetWorker(context, parameters,
                                        (provider = SwitchingProvider.this).component.widgetStateServiceProvider.get(),
                                        (owner = provider.component).panelRepository(), owner.login(),
                                        owner.widgetUiUpdaterProvider.get(), owner.createTranslationsRepository(),
                                        owner.credentials(), AppComponent.createWidgetDataLoader(owner));
                            }
                        };
                    case 3:
                        {
                            // A new SharedPrefsWidgetStore per get, all over the one
                            // widget_state_prefs file the platform keeps per process, so the
                            // widgets, the worker, the UI updater and the panel callback handler
                            // see the same stored state.
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("widget_state_prefs", Context.MODE_PRIVATE);
                            return (T) new SharedPrefsWidgetStore(sharedPreferences);
                        }
                    case 4:
                        {
                            // The history component receives a builder that holds this component;
                            // DoubleCheck on id 4 makes this case run once.
                            AppBarInsetsListener builder = new AppBarInsetsListener(component);
                            return (T) new DaggerHistoryComponent(builder);
                        }
                    case 5:
                        // Each API interface case follows this pattern: take the single Retrofit
                        // instance and create the interface proxy through RetrofitServices, which
                        // rejects a null result. Caching is set per field: ids 5 and 36 to 41 are
                        // DoubleCheck-cached, while ids 54 and 56 to 59 are not and create a new
                        // proxy on every get.
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                DoorsAndWindowsNetworkDataSource.class, "create(...)");
                    case 6:
                        {
                            // The base URL comes from case 7, the default server configuration.
                            // This case runs once under DoubleCheck, so every Retrofit service of
                            // the app talks to that one URL. Retrofit rejects a base URL whose
                            // path does not end with a slash.
                            String baseUrl = component.baseUrlProvider.get();
                            OkHttpClient httpClient = component.httpClientProvider.get();
                            Moshi moshi = component.moshiProvider.get();
                            ResourceKeyResolver keyResourcesService =
                                    component.translationKeyResourcesServiceProvider.get();
                            CounterRegistry failedCallsCounter = component.failedCallsCounterProvider.get();
                            TrackingCallback trackingUtil = component.trackingUtilProvider.get();
                            CrashReporter crashReportingService = component.crashReportingServiceProvider.get();
                            ConnectivityChecker networkHandler = component.networkHandlerProvider.get();
                            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
                            StringIdAdapter errorMessageMapper = new StringIdAdapter(keyResourcesService);
                            // All calls go through NetworkResponseCallAdapterFactory, which receives the
                            // shared failed call counter, error mapper, tracking and crash
                            // reporting. Moshi with JsonAdapters is the only converter, so every
                            // request and response body must be JSON that Moshi can map.
                            Retrofit retrofit = builder.addCallAdapterFactory(new NetworkResponseCallAdapterFactory(
                                    failedCallsCounter, errorMessageMapper, trackingUtil, crashReportingService,
                                    networkHandler)).addConverterFactory(MoshiConverterFactory.create(moshi))
                                    .client(httpClient).build();
                            return (T) retrofit;
                        }
                    case 7:
                        return (T) ServerConfig.INSTANCE.getDEFAULT().getBaseUrl();
                    case 8:
                        {
                            Interceptor requestLoggingInterceptor = component.requestLoggingInterceptorProvider.get();
                            Interceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                            // The authorization interceptor is unscoped, so this client gets its
                            // own AuthorizationTokenInterceptor reading the shared credentials
                            // flow.
                            Interceptor authorizationInterceptor = component.authorizationInterceptorProvider.get();
                            Interceptor headerInterceptor = component.headerInterceptorProvider.get();
                            CredentialsRepository credentialsRepository = component.credentialsRepositoryProvider.get();
                            CounterRegistry failedCallsCounter = component.failedCallsCounterProvider.get();
                            TrackingCallback trackingUtil = component.trackingUtilProvider.get();
                            CrashReporter crashReportingService = component.crashReportingServiceProvider.get();
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // credentialsRepositoryProvider is DoubleCheck-cached, so this second
                            // get returns the same repository as the first; one reference goes to
                            // the authenticator directly and one to its session expiry handler.
                            CredentialsRepository expiryCredentialsRepository =
                                    component.credentialsRepositoryProvider.get();
                            DaggerHistoryComponent handler = component.managedCacheHandlerProvider.get();
                            ComponentHolder sessionExpiryHandler =
                                    new ComponentHolder(expiryCredentialsRepository, handler, context);
                            TokenRefreshAuthenticator authenticator = new TokenRefreshAuthenticator(credentialsRepository,
                                    failedCallsCounter, trackingUtil, crashReportingService, sessionExpiryHandler);
                            CacheControlInterceptor headerCacheInterceptor =
                                    component.headerCacheInterceptorProvider.get();
                            ReadTimeoutInterceptor headerReadTimeoutInterceptor =
                                    component.headerReadTimeoutInterceptorProvider.get();
                            Context cacheContext = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(cacheContext);
                            // The cache sits in the app's cache directory, which the system may
                            // clear when storage runs low; OkHttp then simply starts with an empty
                            // cache. RESPONSE_CACHE_SIZE is 10 × 1024 × 1024 = 10,485,760 bytes,
                            // and OkHttp evicts the least recently used entries once stored
                            // responses exceed that.
                            File cacheDir = cacheContext.getCacheDir();
                            File file = new File(cacheDir, "retrofit");
                            Cache cache = new Cache(file, RESPONSE_CACHE_SIZE);
                            OkHttpClient.Builder builder = new OkHttpClient.Builder();
                            builder.cache(cache);
                            // A network interceptor runs only for requests that reach the network
                            // and sees responses before the cache stores them, so the headers
                            // CacheControlInterceptor sets decide what gets cached; responses
                            // served from the cache never pass through it.
                            builder.addNetworkInterceptor(headerCacheInterceptor);
                            TimeUnit unit = TimeUnit.SECONDS;
                            // A single 90-second value governs the client timeout.
                            builder.callTimeout(90L, unit);
                            // Application interceptors run in the order they are added:
                            // authorization first, then the API headers, then the read timeout
                            // interceptor, each once per call even when OkHttp retries or follows
                            // a redirect.
                            builder.addInterceptor(authorizationInterceptor);
                            builder.addInterceptor(headerInterceptor);
                            builder.addInterceptor(headerReadTimeoutInterceptor);
                            // The authenticator receives its own session expiry handler (ComponentHolder), which holds
                            // the managed cache handler and the application context. Token refresh
                            // failures can therefore reach session expiry handling without going
                            // through the interceptors.
                            builder.authenticator(authenticator);
                            return (T) builder.build();
                        }
                    case 9:
                        {
                            // HttpLoggingInterceptor starts at level NONE, so this instance logs
                            // nothing until its level is raised; output goes to the default
                            // logger.
                            HttpLoggingInterceptor.Logger formatter = HttpLoggingInterceptor.Logger.DEFAULT;
                            return (T) new HttpLoggingInterceptor(formatter);
                        }
                    case 10:
                        {
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            // Level BODY logs request and response lines, headers and bodies, the
                            // most verbose setting.
                            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                            interceptor.setLevel(level);
                            return (T) interceptor;
                        }
                    case 11:
                        {
                            // Each get of this unscoped binding builds a new interceptor over the
                            // same shared credentials flow.
                            StateFlow<CredentialsModel> credentials = component.credentials();
                            return (T) new AuthorizationTokenInterceptor(credentials);
                        }
                    case 12:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // apiClientProvider and the Auth0 account behind it are unscoped, so
                            // this case builds its own AuthenticationAPIClient and Auth0 object;
                            // since case 12 runs once, the repository keeps them for the life of
                            // the process.
                            AuthenticationAPIClient apiClient = component.apiClientProvider.get();
                            CredentialsStore impersonateCredentialDataSource =
                                    component.impersonateCredentialDataSourceProvider.get();
                            LoginStateStore trackingLogsDataSource =
                                    component.trackingLogsDataSourceProvider.get();
                            TrackingCallback trackingUtil = component.trackingUtilProvider.get();
                            CrashReporter crashReportingService = component.crashReportingServiceProvider.get();
                            String audience = component.audienceProvider.get();
                            String dbConnection = component.dbConnectionProvider.get();
                            SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
                            // Credentials are kept by SecureCredentialsManager on top of
                            // SharedPreferencesStorage, which is separate from the CREDENTIAL_PROPERTIES
                            // file behind the impersonation data source.
                            SecureCredentialsManager credentialsStore =
                                    new SecureCredentialsManager(context, apiClient, storage);
                            // The scope string comes from an app resource; case 72 reads the same
                            // resource for the login builder, so the login request and the
                            // repository use the same scope.
                            String scope = context.getString(2131952022);
                            return (T) new CredentialsRepository(credentialsStore, apiClient,
                                    impersonateCredentialDataSource, trackingLogsDataSource, trackingUtil,
                                    crashReportingService, audience, dbConnection, scope);
                        }
                    case 13:
                        {
                            Auth0 account = component.accountProvider.get();
                            return (T) new AuthenticationAPIClient(account);
                        }
                    case 14:
                        {
                            String clientId = component.clientIdProvider.get();
                            String auth0Domain = component.auth0DomainProvider.get();
                            Auth0 account = new Auth0(clientId, auth0Domain);
                            // DefaultClient is given connect and read timeouts of 30 each, in
                            // seconds, no extra default headers and logging turned off.
                            account.setNetworkingClient(new DefaultClient(30, 30, java.util.Collections.emptyMap(), false));
                            return (T) account;
                        }
                    case 15:
                        {
                            Branding branding = component.brandingProvider.get();
                            // Client id, domain, audience and database connection all come from
                            // the one branding object. That object is built from Auth0Conf,
                            // which is read from four string resources in case 17.
                            return (T) branding.getAppearance().getClientId();
                        }
                    case 16:
                        {
                            // A new BrandingImpl per get, always of the default brand type with
                            // BrandingOptions built from 0, around a freshly read Auth0Conf.
                            // Branding is unscoped, so each of its users, such as the client id,
                            // domain, audience, header interceptor and demo services, builds its
                            // own copy.
                            Auth0Conf auth0Config = component.auth0ConfigProvider.get();
                            BrandType.Default brandType = BrandType.Default.INSTANCE;
                            BrandingOptions options = new BrandingOptions(0);
                            return (T) new BrandingImpl(brandType, options, auth0Config);
                        }
                    case 17:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Four string resources are read and passed positionally, so their
                            // order has to match the parameters of Auth0Conf.
                            String string = context.getString(2131952020);
                            String string1 = context.getString(2131952018);
                            String string2 = context.getString(2131952017);
                            String string3 = context.getString(2131952019);
                            return (T) new Auth0Conf(string, string1, string2, string3);
                        }
                    case 18:
                        {
                            Branding branding = component.brandingProvider.get();
                            return (T) branding.getAppearance().getDomain();
                        }
                    case 19:
                        {
                            // credentialPreferencesProvider is unscoped, so each store built here
                            // opens the encrypted CREDENTIAL_PROPERTIES file again through case
                            // 20.
                            SharedPreferences preferences = component.credentialPreferencesProvider.get();
                            return (T) new SharedPreferencesCredentialsStore(preferences);
                        }
                    case 20:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            SharedPreferences preferences;
                            try {
                                // The master key comes from MasterKeys.getOrCreate with the
                                // AES-256 GCM spec and is created in the Android Keystore on first
                                // use. Keys are encrypted deterministically with AES256_SIV so
                                // lookups by key still work, and values with AES256_GCM.
                                preferences = EncryptedSharedPreferences.create("CREDENTIAL_PROPERTIES",
                                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                            } catch (IOException e) {
                                // A broken preferences file is cleared and then opened once more.
                                AppLogger logger = AppLogger.INSTANCE;
                                logger.error(Intrinsics.stringPlus(
                                        "Failed to open encrypted preferences. Attempt to clear them. Exception message: ",
                                        e.getMessage()));
                                // Clearing wipes every entry in the file, so whatever was saved
                                // there is lost and the second create starts from an empty file.
                                // Only an IOException starts this path, and an exception thrown by
                                // the retry is not caught here, so it reaches the caller of get.
                                context.getSharedPreferences("CREDENTIAL_PROPERTIES", Context.MODE_PRIVATE).edit().clear().apply();
                                logger.info("Attempt to create encrypted preferences once again.");
                                preferences = EncryptedSharedPreferences.create("CREDENTIAL_PROPERTIES",
                                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                                logger.info("Encrypted preferences created.");
                            }
                            return (T) preferences;
                        }
                    case 21:
                        {
                            SharedPreferences preferences = component.logsPreferencesProvider.get();
                            return (T) new SharedPreferencesLoginStateStore(preferences);
                        }
                    case 22:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Plain, unencrypted preferences; case 21 wraps them in
                            // SharedPreferencesLoginStateStore.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("LOGS_PROPERTIES", Context.MODE_PRIVATE);
                            return (T) sharedPreferences;
                        }
                    case 23:
                        {
                            // A missing Crashlytics component is turned into a
                            // NullPointerException with a fixed message, so no reporter is ever
                            // built around null.
                            FirebaseCrashlytics core = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                            if (core == null) {
                                throw new NullPointerException("FirebaseCrashlytics component is not present.");
                            }
                            Context context = component.contextModule.applicationContext;
                            return (T) new CrashlyticsReporter(new CrashlyticsWrapper(core, context));
                        }
                    case 24:
                        {
                            Branding branding = component.brandingProvider.get();
                            return (T) branding.getAppearance().getAudience();
                        }
                    case 25:
                        {
                            Branding branding = component.brandingProvider.get();
                            return (T) branding.getAppearance().getDbConnection();
                        }
                    case 26:
                        {
                            // The API version is the constant 6 from case 27. Changing it changes
                            // the version every request reports through ApiHeadersInterceptor.
                            int apiVersion = component.apiVersionProvider.get().intValue();
                            String appVersionName = component.appVersionNameProvider.get();
                            String appVersionCode = component.appVersionCodeProvider.get();
                            Branding branding = component.brandingProvider.get();
                            String brandName = branding.getBrandName();
                            // The constructor order is version name, API version, version code,
                            // brand name. This interceptor is DoubleCheck-cached, so the brand
                            // name and versions are taken once, at first use.
                            return (T) new ApiHeadersInterceptor(appVersionName, apiVersion, appVersionCode, brandName);
                        }
                    case 27:
                        return (T) Integer.valueOf(6);
                    case 28:
                        {
                            AppModule appModule = component.appModule;
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            PackageManager packageManager = context.getPackageManager();
                            String packageName = context.getPackageName();
                            // AppModule.getPackageInfo supplies this package's PackageInfo, and
                            // only its versionName is kept.
                            String versionName = AppModule.getPackageInfo(appModule, packageManager, packageName).versionName;
                            return (T) versionName;
                        }
                    case 29:
                        {
                            AppModule appModule = component.appModule;
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            PackageManager packageManager = context.getPackageManager();
                            String packageName = context.getPackageName();
                            PackageInfo info = AppModule.getPackageInfo(appModule, packageManager, packageName);
                            String versionCode;
                            // From API 28, getLongVersionCode puts versionCodeMajor in the upper
                            // 32 bits and versionCode in the lower 32. Example: major 0 with code
                            // 412 gives "412"; major 1 with code 5 gives 4,294,967,301, written as
                            // "4294967301". Older systems only have the int versionCode.
                            if (Build.VERSION.SDK_INT >= 28) {
                                versionCode = String.valueOf(info.getLongVersionCode());
                            } else {
                                versionCode = String.valueOf(info.versionCode);
                            }
                            Preconditions.checkNotNullFromProvides(versionCode);
                            return (T) versionCode;
                        }
                    case 30:
                        // One shared counter object serves Retrofit, the token authenticator and
                        // SettingsRepository2, so failures counted in one place are seen by the
                        // others.
                        return (T) CounterStore.INSTANCE;
                    case 31:
                        return (T) new CacheControlInterceptor();
                    case 32:
                        return (T) new ReadTimeoutInterceptor();
                    case 33:
                        {
                            // One Moshi instance serves the Retrofit converter and SharedSyvaVan;
                            // adapters added through the builder are consulted before Moshi's
                            // built-in ones.
                            Moshi.Builder builder = new Moshi.Builder();
                            builder.add(new JsonAdapters());
                            return (T) builder.build();
                        }
                    case 34:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // One resolver, cached under DoubleCheck, serves Retrofit's error
                            // mapping and every translation service.
                            return (T) new ResourceKeyResolver(context);
                        }
                    case 35:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new ConnectivityChecker(context);
                        }
                    case 36:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                LegacyHistoryNetworkDataSource.class, "create(...)");
                    case 37:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                EvdaVoNetworkDataSource.class, "create(...)");
                    case 38:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PanelNetworkDataSource.class, "create(...)");
                    case 39:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PanelArmingNetworkDataSource.class, "create(...)");
                    case 40:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                TemperatureNetworkDataSource.class, "create(...)");
                    case 41:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                CamerasNetworkDataSource.class, "create(...)");
                    case 42:
                        {
                            // The plain login_cache file is opened first; it is both the migration
                            // source and the result when the encrypted file cannot be opened.
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("login_cache", Context.MODE_PRIVATE);
                            Context securedContext = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(securedContext);
                            EncryptedPrefsOpener factory = new EncryptedPrefsOpener(securedContext);
                            KeystoreSpecs masterKeyProvider = KeystoreSpecs.INSTANCE;
                            // EncryptedPrefsOpener reports its outcome as an ApiResult instead of
                            // throwing: Success carries the encrypted preferences, Failure a
                            // StorageError.
                            ApiResult<StorageError, SharedPreferences> outcome = factory.openPreferences(masterKeyProvider);
                            StorageResult result;
                            if (outcome instanceof ApiResult.Success) {
                                SharedPreferences securedPreferences =
                                        (SharedPreferences) ((ApiResult.Success) outcome).value;
                                result = new StorageResult.Success(securedPreferences);
                            } else {
                                // ApiResult is expected to be either Success or Failure. Any other
                                // subtype throws NoWhenBranchMatchedException, so a new ApiResult case
                                // must be handled here before it can reach this point.
                                if (!(outcome instanceof ApiResult.Failure)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                StorageError error = (StorageError) ((ApiResult.Failure) outcome).error;
                                AppLogger logger = AppLogger.INSTANCE;
                                logger.error(Intrinsics.stringPlus(
                                        "Failed to open encrypted preferences. Attempt to clear them. Exception message: ",
                                        error.getCause().getMessage()));
                                // The encrypted file is login_cache_secured; clearing it drops
                                // whatever had been stored there before the retry.
                                securedContext.getSharedPreferences("login_cache_secured", Context.MODE_PRIVATE).edit().clear().apply();
                                // A key store failure also drops the master key before the retry.
                                if ((error instanceof StorageError.IoFailure ? false
                                        : !(error instanceof StorageError.SecurityFailure))
                                        && error instanceof StorageError.KeyFailure) {
                                    // Traced by error type: IoFailure makes the test false at
                                    // once; SecurityFailure makes it false through the negation;
                                    // KeyFailure passes both parts and reaches here; any other
                                    // subtype fails the last instanceof. The key store must be
                                    // loaded before an entry can be deleted, and its checked
                                    // exceptions pass to the caller through sneakyThrow.
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);
                                    keyStore.deleteEntry(KeystoreSpecs.INSTANCE.getAes256GcmSpec().getKeystoreAlias());
                                }
                                logger.info("Attempt to create encrypted preferences once again.");
                                // There is exactly one retry. A second failure is logged and
                                // becomes StorageResult.Failure, with no third attempt.
                                ApiResult<StorageError, SharedPreferences> retry = factory.openPreferences(masterKeyProvider);
                                if (retry instanceof ApiResult.Success) {
                                    SharedPreferences securedPreferences =
                                            (SharedPreferences) ((ApiResult.Success) retry).value;
                                    logger.info("Encrypted preferences created.");
                                    result = new StorageResult.Success(securedPreferences);
                                } else {
                                    if (!(retry instanceof ApiResult.Failure)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    StorageError retryError =
                                            (StorageError) ((ApiResult.Failure) retry).error;
                                    logger.error(Intrinsics.stringPlus("Failed to recreate encrypted preferences: ",
                                            retryError.getCause().getMessage()));
                                    result = new StorageResult.Failure(retryError);
                                }
                            }
                            // On StorageResult.Failure this block is skipped, so the plain
                            // login_cache preferences are returned unchanged and the login keeps
                            // being read from the unencrypted file.
                            if (!(result instanceof StorageResult.Failure)) {
                                if (!(result instanceof StorageResult.Success)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                StorageResult.Success opened = (StorageResult.Success) result;
                                Map all = sharedPreferences.getAll();
                                boolean empty = all.isEmpty();
                                SharedPreferences securedPreferences = opened.getSharedPreferences();
                                // An empty plain file means there is nothing left to move, which
                                // is the case on every start after a complete migration.
                                if (!empty) {
                                    // Moves the plain login cache into the encrypted preferences.
                                    SharedPreferences.Editor editor = securedPreferences.edit();
                                    Map entries = sharedPreferences.getAll();
                                    // Each entry is committed to the encrypted file before it is
                                    // removed from the plain one, so an interruption leaves that
                                    // entry in at least one file. Example: {"a"=1, "b"="x"} gives
                                    // putInt("a", 1) and commit, remove "a", then putString("b",
                                    // "x") and commit, remove "b".
                                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                                        String key = (String) entry.getKey();
                                        Object value = entry.getValue();
                                        if (value instanceof Integer) {
                                            editor.putInt(key, ((Number) value).intValue()).commit();
                                        } else if (value instanceof Boolean) {
                                            editor.putBoolean(key, (Boolean) value).commit();
                                        } else if (value instanceof Long) {
                                            editor.putLong(key, ((Number) value).longValue()).commit();
                                        } else if (value instanceof Float) {
                                            editor.putFloat(key, ((Number) value).floatValue()).commit();
                                        } else if (value instanceof Iterable) {
                                            // A string set stored in SharedPreferences arrives as
                                            // an Iterable; only String items are copied and the
                                            // copy becomes a set, so any item of another type is
                                            // dropped.
                                            Iterable iterable = (Iterable) value;
                                            ArrayList list = new ArrayList<>();
                                            for (Object item : iterable) {
                                                if (item instanceof String) {
                                                    list.add(item);
                                                }
                                            }
                                            editor.putStringSet(key, CollectionsKt.toSet(list)).commit();
                                        } else {
                                            // Any other value type throws
                                            // IllegalArgumentException; entries handled before it
                                            // have already been moved and removed, while the rest
                                            // stay in the plain file.
                                            if (!(value instanceof String)) {
                                                String message = Intrinsics.stringPlus(
                                                        "Unsupported type during migration ", value);
                                                throw new IllegalArgumentException(message);
                                            }
                                            editor.putString(key, (String) value).commit();
                                        }
                                        sharedPreferences.edit().remove(key).apply();
                                    }
                                    // Each put was already committed, so this final apply has no
                                    // new values to write.
                                    editor.apply();
                                }
                                // After a successful open the encrypted preferences become the
                                // result, whether or not any entry was migrated.
                                sharedPreferences = securedPreferences;
                            }
                            Preconditions.checkNotNullFromProvides(sharedPreferences);
                            return (T) sharedPreferences;
                        }
                    case 43:
                        {
                            Branding branding = component.brandingProvider.get();
                            // The demo login is one LoginSession for the process, held by
                            // DoubleCheck and built from a fresh branding; login() returns it
                            // whenever demo mode is on.
                            return (T) new LoginSession(branding);
                        }
                    case 44:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Cached under DoubleCheck, so this updater keeps the widget store,
                            // translation service and credentials flow it received at first use
                            // for the life of the process.
                            WidgetStateStore widgetStateService = component.widgetStateServiceProvider.get();
                            RealTranslationService translationsRepository = component.createTranslationsRepository();
                            StateFlow<CredentialsModel> credentials = component.credentials();
                            return (T) new DefaultWidgetUiUpdater(context, widgetStateService, translationsRepository,
                                    credentials);
                        }
                    case 45:
                        return (T) new DefaultLanguageUtil();
                    case 46:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                TranslationsNetworkDataSource.class, "create(...)");
                    case 47:
                        {
                            // SharedSyvaVan gets the PANEL_PREFERENCES file and the shared Moshi
                            // instance; DoubleCheck on id 47 makes it the one panel id cache that
                            // every repository receives.
                            SharedPreferences preferences = component.panelPreferencesProvider.get();
                            Moshi moshi = component.moshiProvider.get();
                            return (T) new SharedSyvaVan(preferences, moshi);
                        }
                    case 48:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("PANEL_PREFERENCES", Context.MODE_PRIVATE);
                            Preconditions.checkNotNullFromProvides(sharedPreferences);
                            return (T) sharedPreferences;
                        }
                    case 49:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PushTokenNetworkDataSource.class, "create(...)");
                    case 50:
                        return (T) new RealLocalPushTokenService();
                    case 51:
                        {
                            // Cases 51 and 52 build the same thing, a TextBinder over a new
                            // translation service; both bindings are unscoped, so each get returns
                            // a separate binder.
                            RealTranslationService translationsRepository = component.createTranslationsRepository();
                            return (T) new TextBinder(translationsRepository);
                        }
                    case 52:
                        {
                            RealTranslationService translationsRepository = component.createTranslationsRepository();
                            return (T) new TextBinder(translationsRepository);
                        }
                    case 53:
                        {
                            // Unscoped: each get builds a new PanelCallbackHandler with its own
                            // translation service and current login, sharing the cached UI updater
                            // of case 44 and the single widget state file.
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            WidgetStateStore widgetStateService = component.widgetStateServiceProvider.get();
                            Login login = component.login();
                            RealTranslationService translationsRepository = component.createTranslationsRepository();
                            SnackbarCallback widgetUiUpdater = component.widgetUiUpdaterProvider.get();
                            return (T) new PanelCallbackHandler(context, login, translationsRepository,
                                    widgetStateService, widgetUiUpdater);
                        }
                    case 54:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                TakePictureNetworkDataSource.class, "create(...)");
                    case 55:
                        // MediaHelper is a single object, so every get returns that same instance
                        // even though this binding is unscoped.
                        return (T) MediaHelper.INSTANCE;
                    case 56:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                AccountNetworkDataSource.class, "create(...)");
                    case 57:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                TwoFactorAuthNetworkDataSource.class, "create(...)");
                    case 58:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PanelSettingsNetworkDataSource.class, "create(...)");
                    case 59:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                SettingsNetworkDataSource.class, "create(...)");
                    case 60:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Only the settings keys are moved from the app's default
                            // SharedPreferences into the value store.
                            List migrations = CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(
                                    context, context.getPackageName() + "_preferences", SETTINGS_KEYS));
                            // The store uses a scope of its own on the default dispatcher,
                            // separate from the CoroutineScope instances built by appScope().
                            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                            // Corrupt store content goes to no handler, and no replacement value
                            // is supplied here. The migration runs before the store serves its
                            // first value.
                            DataStore<androidx.datastore.preferences.core.Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope,
                                    () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "settings"));
                            // preferencesDataStoreFile places the store at
                            // datastore/settings.preferences_pb under the app's files directory,
                            // so renaming "settings" would leave previously stored values behind
                            // in the old file.
                            return (T) store;
                        }
                    case 61:
                        return (T) new DefaultAppService();
                    case 62:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PanelUserNetworkDataSource.class, "create(...)");
                    case 63:
                        {
                            ConnectivityChecker networkHandler = component.networkHandlerProvider.get();
                            DemoPreferences demoPreferences = component.demoPreferences();
                            // The network installation source is fetched before the demo check, so
                            // Retrofit is built even when DemoPlannedInstallation replaces it. The
                            // repository is new per get and also receives the single connectivity
                            // checker.
                            InstallationService source = component.plannedInstallationDataSourceProvider.get();
                            InstallationService dataSource =
                                    demoPreferences.isDemoMode() ? new DemoPlannedInstallation(6) : source;
                            DefaultPlannedInstallationRepository repository =
                                    new DefaultPlannedInstallationRepository(networkHandler, dataSource);
                            return (T) repository;
                        }
                    case 64:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PlannedInstallationNetworkDataSource.class, "create(...)");
                    case 65:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                LocksNetworkDataSource.class, "create(...)");
                    case 66:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Each live preferences object is built with the result of login(), so
                            // whether it uses the stored or the demo login is fixed when it is
                            // created.
                            Login login = component.login();
                            return (T) new DefaultLiveAppPreferences(context, login);
                        }
                    case 67:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                PeopleNetworkDataSource.class, "create(...)");
                    case 68:
                        {
                            Branding branding = component.brandingProvider.get();
                            return (T) new ContactsLimitsProvider(branding);
                        }
                    case 69:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                EmailVerificationNetworkDataSource.class, "create(...)");
                    case 70:
                        return (T) new DefaultSecurityService();
                    case 71:
                        {
                            WebAuthProvider.Builder webAuthProvider =
                                    component.webAuthProviderBuilderProvider.get();
                            CredentialsRepository credentialsRepository = component.credentialsRepositoryProvider.get();
                            // Each WebLoginWrapper gets its own builder from case 72, since that
                            // binding is unscoped, so settings added to one builder do not reach
                            // another.
                            return (T) new WebLoginWrapper(webAuthProvider, credentialsRepository);
                        }
                    case 72:
                        {
                            Auth0 account = component.accountProvider.get();
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            String audience = component.audienceProvider.get();
                            WebAuthProvider instance = WebAuthProvider.INSTANCE;
                            WebAuthProvider.Builder builder =
                                    new WebAuthProvider.Builder(account);
                            String scheme = context.getString(2131952021);
                            Locale locale = Locale.ROOT;
                            String lowerCaseScheme = scheme.toLowerCase(locale);
                            scheme.equals(lowerCaseScheme);
                            builder.withScheme(scheme);
                            String scope = context.getString(2131952022);
                            // withScope and withAudience replace any value already stored under
                            // "scope" or "audience", so these two entries always win over earlier ones.
                            builder.withScope(scope);
                            // The audience is the branding audience, the same value that case 12
                            // passes to CredentialsRepository.
                            builder.withAudience(audience);
                            return (T) builder;
                        }
                    case 73:
                        {
                            WebAuthProvider.LogoutBuilder webLogoutProvider =
                                    component.webLogoutProviderBuilderProvider.get();
                            // As on the login side, each logout launcher gets a new LogoutBuilder
                            // from case 74, set up with its own Auth0 account and the same
                            // resource scheme as the login builder.
                            return (T) new BrowserLogoutLauncher(webLogoutProvider);
                        }
                    case 74:
                        {
                            Auth0 account = component.accountProvider.get();
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            WebAuthProvider instance = WebAuthProvider.INSTANCE;
                            WebAuthProvider.LogoutBuilder builder =
                                    new WebAuthProvider.LogoutBuilder(account);
                            String scheme = context.getString(2131952021);
                            Locale locale = Locale.ROOT;
                            String lowerCaseScheme = scheme.toLowerCase(locale);
                            scheme.equals(lowerCaseScheme);
                            builder.withScheme(scheme);
                            return (T) builder;
                        }
                    case 75:
                        {
                            // PhoneNumberUtil.getInstance returns the library's shared instance;
                            // DoubleCheck on id 75 keeps a single helper around it.
                            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                            return (T) new PhoneNumberHelperImpl(util);
                        }
                    case 76:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                UserMessagesNetworkDataSource.class, "create(...)");
                    case 77:
                        {
                            // The messaging repository receives a builder holding this component
                            // rather than finished objects, and is cached once under DoubleCheck.
                            MessagingComponentBuilder builder = new MessagingComponentBuilder(component);
                            return (T) new MessagingRepository(builder);
                        }
                    case 78:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new ContextLocaleProvider(context);
                        }
                    case 79:
                        return (T) new DestinationProvider();
                    case 80:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                HumidityNetworkDataSource.class, "create(...)");
                    case 81:
                        {
                            Retrofit retrofit = component.retrofitProvider.get();
                            // Unlike the cases that go through RetrofitServices, this one calls
                            // create directly, with no extra check on its result; case 86 does the
                            // same.
                            Object service = retrofit.create(AppFeedbackNetworkDataSource.class);
                            return (T) service;
                        }
                    case 82:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            Login login = component.login();
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_rating_prefs", Context.MODE_PRIVATE);
                            return (T) new AppRatingPrefs(login, sharedPreferences);
                        }
                    case 83:
                        {
                            Retrofit retrofit = component.retrofitProvider.get();
                            DemoPreferences demoPreferences = component.demoPreferences();
                            WiFiService service;
                            // The demo choice is made inside the provider, and id 83 is
                            // DoubleCheck-cached, so the WiFi service picked at first use stays
                            // for the process and later changes of the demo flag do not reach it.
                            // The Retrofit instance is fetched even in demo mode.
                            if (demoPreferences.isDemoMode()) {
                                service = new FakeWiFiService();
                            } else {
                                Object created = retrofit.create(WiFiService.class);
                                service = (WiFiService) created;
                            }
                            return (T) service;
                        }
                    case 84:
                        return (T) new DefaultWifiHelper();
                    case 85:
                        return (T) new PushNotifications(0);
                    case 86:
                        {
                            Retrofit retrofit = component.retrofitProvider.get();
                            Object service = retrofit.create(ArmingAutomationNetworkDataSource.class);
                            return (T) service;
                        }
                    case 87:
                        {
                            Context context = component.contextModule.applicationContext;
                            Preconditions.checkNotNullFromProvides(context);
                            // Tips preferences are tied to the login returned at the first get;
                            // DoubleCheck keeps that object, so a later switch between demo and
                            // stored login does not reach it. Case 82 behaves the same way.
                            Login login = component.login();
                            SharedPreferences sharedPreferences =
                                    context.getSharedPreferences("automation_tips_prefs", Context.MODE_PRIVATE);
                            return (T) new AutomationTipsPrefs(login, sharedPreferences);
                        }
                    case 88:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                VideoRecordingNetworkDataSource.class, "create(...)");
                    case 89:
                        {
                            // The tracer wraps the performance monitor taken from FirebaseApp when
                            // this provider is first used.
                            FirebasePerformance monitor = FirebaseApp.getInstance().get(FirebasePerformance.class);
                            return (T) new TracePerformanceTracer(monitor);
                        }
                    case 90:
                        {
                            RealTranslationService translationsRepository = component.createTranslationsRepository();
                            LanguageUtil languageUtil = component.languageUtilProvider.get();
                            // The locale is read once, when this DoubleCheck-cached formatter is
                            // first built; a later change through the language utility does not
                            // alter the locale this formatter holds.
                            Locale locale = languageUtil.getLocale();
                            return (T) new LabelFormatter(translationsRepository, locale);
                        }
                    case 91:
                        return (T) RetrofitServices.create(component.retrofitProvider.get(), "retrofit",
                                TemperatureAlertNetworkDataSource.class, "create(...)");
                    case 92:
                        // The login hooks (the screens' legacyFeature) open the main screens after a
                        // login; one instance serves every screen.
                        return (T) new AppNavigator();
                    case 93:
                        // One backport flag for every screen and activity, off until set.
                        return (T) new FlagHolder();
                    case 94:
                        // The build's extra views of the screens (the start screen's hooks, the
                        // panel screen's config manager).
                        return (T) new StartViewHooks();
                    case 95:
                        // One review launcher for the app: the site repositories ask, the rating screen listens.
                        return (T) new ReviewLauncher();
                    default:
                        // An id with no case means the constructor and this switch disagree; the
                        // AssertionError carries the id, and the outer catch rethrows it
                        // unchanged.
                        throw new AssertionError(id);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so nothing is checked and the original Throwable
            // is thrown as it is; the RuntimeException return type only lets callers write throw
            // sneakyThrow(...) so the compiler sees the branch end.
            throw (T) thrown;
        }
    }
}
