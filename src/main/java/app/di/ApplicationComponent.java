/*
 * Builds every view model that the Hilt view model layer asks for, plus three assisted factories
 * for view models that need a runtime argument, out of services held by AppComponent. The
 * constructor creates one SwitchingProvider per id. A provider's get runs the switch case for its
 * id and returns a newly built object, wiring fresh use cases and repositories around
 * AppComponent's services and this component's SavedStateHandle. getHiltViewModelMap publishes the
 * plain providers under view model class names. getHiltViewModelAssistedMap publishes the
 * factories. The create helpers build use cases and repositories that many cases need in the same
 * shape, but never as one shared instance.
 */
package app.di;

import app.account.interactor.GetAccountInformationDataUseCase;
import app.account.interactor.GetAccountInvoiceDetailUseCase;
import app.account.interactor.DeleteMyAccountUseCase;

import app.temperaturealert.DeleteTemperatureAlertUseCase;
import app.temperaturealert.GetTemperatureAlertsUseCase;
import app.temperaturealert.SaveTemperatureAlertUseCase;

import app.tracking.UserTrackingReporter;
import app.tracking.PanelEventTracker;
import app.tracking.PanelTrackingReporter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import lanredex.temperature.TemperatureOrderingRepository;

import app.session2.CredentialsRepository;
import app.password.ChangePasswordRepository;

import automation.ArmingAutomationRepository;

import app.automation.RuleLimitUseCase;
import app.automation.GetPushNotificationsConfigurationUseCase;
import app.automation.DeleteAutomationRuleUseCase;
import app.automation.AddAutomationRuleUseCase;
import app.automation.SkipAutomationRuleUseCase;
import app.automation.UpdateAutomationRuleUseCase;


import invoices.GetAccountInvoicesUseCase;

import app.datetime.DateFormatter;


import app.automation.rules.AutomationRulesDependencies;

import app.automation.rules2.GetAutomationRulesUseCase;

import chat.tracking.TrackChatDataUseCase;

import dagger.internal.Preconditions;

import app.data.PlannedInstallationRepository;

import com.selvozo.authentication.data.model.CredentialsModel;
import com.selvozo.chatbot.domain.interactor.ChatSessionInteractor;
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource;
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel;
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel;
import com.selvozo.data.automation.sources.ArmingAutomationNetworkDataSource;
import com.selvozo.data.keytags.service.KeyTagsNetworkDataSource;
import com.selvozo.data.wifi.network.WiFiService;
import com.selvozo.models.Login;

import common.ServiceHolder;

import kotlinx.coroutines.CoroutineDispatcher;
import dispatchermodules.DispatcherModule;

import preferences.DemoPreferences;


import app.syvavan.SyvaVan;

import app.repository.PushTokenRepository;
import app.locks.LockUseCase;
import app.people.LocksDependencies;
import app.people.UseCaseDependencies;
import app.repository.PanelService;
import app.repository.LocksRepository;
import app.repository.PeopleRepository;
import app.repository.SettingsRepository2;
import app.repository.SettingsRepository;

import demo.DemoArmingAutomationDataSource;
import app.automation2.AutomationRulesApi;

import wifi.connect.ConnectToWiFiUseCase;

import settings.usecase.GetNotificationsSettingsUseCase;
import settings.usecase.SetNotificationSettingUseCase;


import home.viewmodel.UserViewModel;
import humidity.HumidityOrderStore;

import app.keytags.repository.StubKeyTagRepository;
import app.keytags.repository.KeyTagRepository;

import keytagusecases.AssignKeyTagUseCase;
import app.keytags.CheckKeyTagUseCase;
import app.keytags2.KeyTagsPairingViewModel;


import preferences.LiveAppPreferences;
import app.panel.LiveAppPreferencesHolder;
import app.property.panel.LabelFormatter;

import authentication.AuthenticationRepository;
import domain.core.LogoutUseCase;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import dagger.internal.LazyClassKeyMap;

import app.di.module.ServiceProviderModule;

import app.interactor.ResendEmailUseCase;

import app.legacy.panel.LegacyPanelRepository;

import app.people.PermanentUserDependencies;
import app.people.EditPermanentUserDependencies;
import app.people.PinDependencies;

import permanentusers.PermanentUserUseCase;

import app.panel.PanelRepositoryAdapter;
import app.panel.ChangeVerificationWordsUseCase;
import usecases.AppearanceRepository;
import usecases.GetAccentUseCase;
import usecases.GetThemeUseCase;
import usecases.SetAccentUseCase;
import usecases.SetThemeUseCase;
import data.settings.appearance.AppearanceSettingsDataSource;
import app.panel.ActivePanelFetcher;
import app.panel.LayoutNodeSet;

import app.planned.usecase.GetPlannedInstallationDataUseCase;
import app.planned.usecase.GetPropertyContactsUseCase;
import app.planned.usecase.SetPropertyContactUseCase;
import app.planned.usecase.UpdatePersonDetailsUseCase;

import kotlinx.coroutines.flow.StateFlow;

import crashreport.CrashReporter;

import retrofit2.Retrofit;


import history.data.HistoryNetworkDataSourceImpl;

import app.temperaturealert.ui.TemperatureAlertSettingsViewModel;

import feedback2.FeedbackService;
import settingsources.SettingsDataSource;

import reflection.cache.ReviewPromptingCache;

import site.SiteRepository;


import app.arming.ArmPanelEventUseCase;

import app.tracking2.TrackingDependencies;
import app.performance.trace.PerformanceTracer;
import preferences.GetLanguageUseCase;

import app.feedback.domain.PostUserFeedbackUseCase;
import app.session3.SessionBundle;
import app.ui3.ConfigProvider;


import automation.AutomationTipsPrefs;

import app.dashboard.TrackingCallback;

import app.session.RealTranslationService;

import domain.core.LogoutUseCase;
import domain.core.GetDisarmParametersUseCase;
import domain.core.GetCamerasUseCase;
import domain.core.TrackMiniAppEventUseCase;
import domain.core.GetPanelModelUseCase;
import domain.core.GetDoorsAndWindowsUseCase;
import domain.core.TakePictureUseCase;


import user.UserRepository;
import validation.ValidateSmsCodeUseCase;

import panelservice.PanelServiceProvider;

import app.wifi.disconnect.DisconnectFromWiFiUseCase;

import wifi.GetWiFiUseCase;
import app.wifi.addmanually.AddWiFiManuallyViewModel;
import wifi.overview.viewmodel.WiFiOverviewViewModel;

/**
 * Extends BaseReceiver and overrides its two map getters; everything else here is construction.
 * One instance owns one SavedStateHandle, and every provider it creates holds a reference back to
 * it. Objects built through those providers that take a SavedStateHandle therefore all receive
 * that same handle.
 */
public final class ApplicationComponent extends BaseReceiver {
    /**
     * The application-level graph that every case reads its services from. The constructor hands
     * this same object to every SwitchingProvider. Inside get, the local app and
     * component.appComponent therefore name one object, and cases may use either.
     */
    public final AppComponent appComponent;
    /**
     * Assigned once here and read only when a case builds. Cases 16, 23, 27, 47, 49 and 50, and
     * the locks factory of case 63, all receive this handle, so view models built by one component
     * share it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each of these fields is a raw SwitchingProvider whose only distinguishing state is its id;
     * the field name does not decide what gets built. For example, this field has id 0, so its get
     * runs case 0 and yields an AccountChangePasswordViewModel. getHiltViewModelMap must therefore
     * file it under that class name.
     */
    public final SwitchingProvider sessionViewModelProvider;
    public final SwitchingProvider chatbotViewModelProvider;
    public final SwitchingProvider accountViewModelProvider;
    public final SwitchingProvider invoiceViewModelProvider;
    public final SwitchingProvider invoicesListViewModelProvider;
    public final SwitchingProvider tcAccountViewModelProvider;
    public final SwitchingProvider brameNiaStatusViewModelProvider;
    /**
     * This field has id 7, whose case builds AddWiFiManuallyViewModel. Its map entry uses that
     * class name, whatever the field is called.
     */
    public final SwitchingProvider devicesViewModelProvider;
    public final SwitchingProvider userSettingsViewModelProvider;
    public final SwitchingProvider appearanceViewModelProvider;
    public final SwitchingProvider automationRulesViewModelProvider;
    public final SwitchingProvider cameraAutomationViewModelProvider;
    public final SwitchingProvider checkPanelIsDisarmedViewModelProvider;
    public final SwitchingProvider videoRecordingViewModelProvider;
    public final SwitchingProvider panelDetailsViewModelProvider;
    public final SwitchingProvider panelInfoViewModelProvider;
    public final SwitchingProvider chimeViewModelProvider;
    public final SwitchingProvider feedbackViewModelProvider;
    public final SwitchingProvider panelEventsViewModelProvider;
    public final SwitchingProvider homeStatusViewModelProvider;
    public final SwitchingProvider siteSettingsViewModelProvider;
    public final SwitchingProvider panelListViewModelProvider;
    public final SwitchingProvider historyViewModelProvider;
    public final SwitchingProvider homeViewModelProvider;
    public final SwitchingProvider humidityViewModelProvider;
    public final SwitchingProvider notificationRecipientsViewModelProvider;
    public final SwitchingProvider productsViewModelProvider;
    public final SwitchingProvider loadingSnapshotViewModelProvider;
    public final SwitchingProvider panelStatusViewModelProvider;
    public final SwitchingProvider userSettingsOverviewViewModelProvider;
    public final SwitchingProvider videoPanelViewModelProvider;
    public final SwitchingProvider panelSelectionViewModelProvider;
    public final SwitchingProvider onboardingDirectionsViewModelProvider;
    public final SwitchingProvider onboardingQuestionsViewModelProvider;
    public final SwitchingProvider loginViewModelProvider;
    public final SwitchingProvider telmeTixViewModelProvider;
    public final SwitchingProvider profileViewModelProvider;
    public final SwitchingProvider brameNiaViewModelProvider;
    public final SwitchingProvider featureTogglesViewModelProvider;
    public final SwitchingProvider panelViewModelProvider;
    public final SwitchingProvider settingsOverviewViewModelProvider;
    public final SwitchingProvider evdaVoViewModelProvider;
    public final SwitchingProvider securityQuestionsViewModelProvider;
    public final SwitchingProvider userPreferencesViewModelProvider;
    public final SwitchingProvider userSettingsPanelViewModelProvider;
    public final SwitchingProvider panelTrackingViewModelProvider;
    public final SwitchingProvider panelSettingsViewModelProvider;
    public final SwitchingProvider smsCodeViewModelProvider;
    public final SwitchingProvider startViewModelProvider;
    public final SwitchingProvider temperatureAlertViewModelProvider;
    public final SwitchingProvider temperatureAlertsViewModelProvider;
    public final SwitchingProvider temperaturesViewModelProvider;
    public final SwitchingProvider termsViewModelProvider;
    public final SwitchingProvider panelListDetailsViewModelProvider;
    public final SwitchingProvider homeProfileViewModelProvider;
    public final SwitchingProvider settingsPanelViewModelProvider;
    public final SwitchingProvider loginPanelViewModelProvider;
    public final SwitchingProvider videoViewModelProvider;
    public final SwitchingProvider wifiSetupViewModelProvider;
    public final SwitchingProvider wifiViewModelProvider;
    public final SwitchingProvider panelOverviewViewModelProvider;
    /** The inbox's view model (CrowInboxFragment), over the user's messages. */
    public final SwitchingProvider inboxViewModelProvider;
    /**
     * Provider of the factory for PermanentUserDetailViewModel. The factory takes the
     * PermanentUserDetailModel at create time, so this view model is reached through the assisted
     * map rather than the plain one.
     */
    public final dagger.internal.Provider<com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel.IViewModelFactory> permanentUserDetailFactoryProvider;
    /**
     * Provider of the KeyTagsPairingViewModel factory, whose create takes the tag's serial number
     * as a String.
     */
    public final dagger.internal.Provider<KeyTagsPairingViewModel.Factory> keyTagDetailFactoryProvider;
    /**
     * Provider of the LocksViewModel factory, whose create takes a boolean that becomes the view
     * model's first constructor argument.
     */
    public final dagger.internal.Provider<com.selvozo.crow.home.products.locks.LocksViewModel.Factory> locksViewModelFactoryProvider;

    /**
     * Passing this out before the constructor finishes works because SwitchingProvider's
     * constructor only stores the reference. Nothing is read from the component until get runs,
     * and by then every field here has been assigned.
     */
    public ApplicationComponent(AppComponent appComponent, ServiceComponent serviceComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Each id must match a case label in SwitchingProvider.get. Ids 0 to 60 are for the view
        // model fields here, 61 to 63 are for the factory providers below, and 64 is for the
        // inbox. An id with no matching case fails only when get is called, by throwing an
        // AssertionError.
        this.sessionViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
        this.chatbotViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
        this.accountViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
        this.invoiceViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.invoicesListViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
        this.tcAccountViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
        this.brameNiaStatusViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
        this.devicesViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
        this.userSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
        this.appearanceViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
        this.automationRulesViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
        this.cameraAutomationViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
        this.checkPanelIsDisarmedViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.videoRecordingViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
        this.panelDetailsViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
        this.panelInfoViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
        this.chimeViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
        this.feedbackViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
        this.panelEventsViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
        this.homeStatusViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
        this.siteSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        this.panelListViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);
        this.historyViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);
        this.homeViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
        this.humidityViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);
        this.notificationRecipientsViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);
        this.productsViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
        this.loadingSnapshotViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
        this.panelStatusViewModelProvider = new SwitchingProvider<>(appComponent, this, 28);
        this.userSettingsOverviewViewModelProvider = new SwitchingProvider<>(appComponent, this, 29);
        this.videoPanelViewModelProvider = new SwitchingProvider<>(appComponent, this, 30);
        this.panelSelectionViewModelProvider = new SwitchingProvider<>(appComponent, this, 31);
        this.onboardingDirectionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 32);
        this.onboardingQuestionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 33);
        this.loginViewModelProvider = new SwitchingProvider<>(appComponent, this, 34);
        this.telmeTixViewModelProvider = new SwitchingProvider<>(appComponent, this, 35);
        this.profileViewModelProvider = new SwitchingProvider<>(appComponent, this, 36);
        this.brameNiaViewModelProvider = new SwitchingProvider<>(appComponent, this, 37);
        this.featureTogglesViewModelProvider = new SwitchingProvider<>(appComponent, this, 38);
        this.panelViewModelProvider = new SwitchingProvider<>(appComponent, this, 39);
        this.settingsOverviewViewModelProvider = new SwitchingProvider<>(appComponent, this, 40);
        this.evdaVoViewModelProvider = new SwitchingProvider<>(appComponent, this, 41);
        this.securityQuestionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 42);
        this.userPreferencesViewModelProvider = new SwitchingProvider<>(appComponent, this, 43);
        this.userSettingsPanelViewModelProvider = new SwitchingProvider<>(appComponent, this, 44);
        this.panelTrackingViewModelProvider = new SwitchingProvider<>(appComponent, this, 45);
        this.panelSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 46);
        this.smsCodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 47);
        this.startViewModelProvider = new SwitchingProvider<>(appComponent, this, 48);
        this.temperatureAlertViewModelProvider = new SwitchingProvider<>(appComponent, this, 49);
        this.temperatureAlertsViewModelProvider = new SwitchingProvider<>(appComponent, this, 50);
        this.temperaturesViewModelProvider = new SwitchingProvider<>(appComponent, this, 51);
        this.termsViewModelProvider = new SwitchingProvider<>(appComponent, this, 52);
        this.panelListDetailsViewModelProvider = new SwitchingProvider<>(appComponent, this, 53);
        this.homeProfileViewModelProvider = new SwitchingProvider<>(appComponent, this, 54);
        this.settingsPanelViewModelProvider = new SwitchingProvider<>(appComponent, this, 55);
        this.loginPanelViewModelProvider = new SwitchingProvider<>(appComponent, this, 56);
        this.videoViewModelProvider = new SwitchingProvider<>(appComponent, this, 57);
        this.wifiSetupViewModelProvider = new SwitchingProvider<>(appComponent, this, 58);
        this.wifiViewModelProvider = new SwitchingProvider<>(appComponent, this, 59);
        this.panelOverviewViewModelProvider = new SwitchingProvider<>(appComponent, this, 60);
        // Uses id 64 because ids 61 to 63 already belong to the factory providers below. Reusing
        // one of those would make this field build a factory instead of a view model, and
        // getHiltViewModelMap would then hand out the wrong type.
        this.inboxViewModelProvider = new SwitchingProvider<>(appComponent, this, 64);
        // Only the three assisted-factory providers are passed through SingleCheck.provider. The
        // sixty-one view model providers above are stored as constructed, so each get on them runs
        // their case again.
        this.permanentUserDetailFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 61));
        // SingleCheck keeps the first object its delegate returns and gives back that same factory
        // on every later get. It takes no lock, so concurrent first calls may each run case 62.
        this.keyTagDetailFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 62));
        // Same caching as above. Case 63 itself only allocates the anonymous factory, so the
        // caching saves that one object, while every create on the factory still builds a new
        // LocksViewModel.
        this.locksViewModelFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 63));
    }

    /**
     * Builds a new GetDisarmParametersUseCase on every call from the panel service and a dispatcher.
     * Cases 7, 10, 15 and 58 each get their own.
     */
    public static GetDisarmParametersUseCase createOrdersUseCase(ApplicationComponent applicationComponent) {
        // The assignment to app inside the first constructor argument runs first, because Java
        // evaluates arguments left to right. That is why app is already set when the second
        // argument reads app.dispatcherModule. If app were read in an argument to the left of the
        // assignment, the code would not compile, since app would still be unassigned there.
        AppComponent app;
        // Both inputs are fetched on each call. A use case built here holds the panel service and
        // the dispatcher that AppComponent and ServiceProviderModule hand out at that moment.
        return new GetDisarmParametersUseCase((app = applicationComponent.appComponent).panelRepository(),
                ServiceProviderModule.provideDependency(app.dispatcherModule));
    }

    /**
     * Builds a new GetTemperatureAlertsUseCase on every call from the panel service, the temperature
     * alert repository and a dispatcher. Cases 26, 38, 50 and 51 each get their own.
     */
    public static GetTemperatureAlertsUseCase createPaymentsUseCase(ApplicationComponent applicationComponent) {
        // Uses the same left-to-right assignment of app as createOrdersUseCase. The temperature
        // alert repository comes from a static AppComponent factory that is called again on every
        // build, so two cases never receive one repository object through this helper.
        AppComponent app;
        return new GetTemperatureAlertsUseCase((app = applicationComponent.appComponent).panelRepository(),
                AppComponent.createTemperatureAlertRepository(app), ServiceProviderModule.provideDependency(app.dispatcherModule));
    }

    /**
     * Builds a new LogoutUseCase on every call. Whether the account repository, cache
     * handler and crash reporting service are shared between calls depends on their providers in
     * AppComponent, not on this method.
     */
    public static LogoutUseCase createAccountUseCase(ApplicationComponent applicationComponent) {
        // Takes six collaborators in constructor order: credentials repository, demo preferences,
        // cache handler, the push token repository from getRepository, crash reporting service and
        // a dispatcher. Cases 2, 5, 18, 47 and 48 call this helper, so each of those view models
        // holds its own LogoutUseCase.
        AppComponent app;
        return new LogoutUseCase((app = applicationComponent.appComponent).credentialsRepositoryProvider.get(),
                app.demoPreferences(), app.managedCacheHandlerProvider.get(), app.getRepository(),
                app.crashReportingServiceProvider.get(), ServiceProviderModule.provideDependency(app.dispatcherModule));
    }

    /**
     * Builds a new ReviewPromptingCache on every call, each with its own SiteRepository from
     * createSiteRepository. The login comes from provideLogin, not from createLoginSession as in
     * most cases.
     */
    public static ReviewPromptingCache createFeedProvider(ApplicationComponent applicationComponent) {
        // Cases 2, 28, 43, 45 and 51 call this helper. Case 20 builds its cache inline instead and
        // keeps a reference to the SiteRepository, so that it can also pass that repository's
        // launcher to the view model.
        return new ReviewPromptingCache(applicationComponent.appComponent.login(),
                applicationComponent.createSiteRepository());
    }

    /**
     * Builds a new TrackMiniAppEventUseCase on every call from the panel service and the tracking util.
     * It is used by most cases that show panel events, including the lock factory in case 63.
     */
    public static TrackMiniAppEventUseCase createNotificationsUseCase(ApplicationComponent applicationComponent) {
        // Called by cases 10, 11, 14, 22, 24, 25, 28, 43, 45, 51 and 57, and each call gets a
        // separate TrackMiniAppEventUseCase. The tracking util comes from trackingUtilProvider,
        // the same provider that many cases also read directly.
        AppComponent app;
        return new TrackMiniAppEventUseCase((app = applicationComponent.appComponent).panelRepository(),
                app.trackingUtilProvider.get());
    }

    /**
     * Returns the plain providers keyed by view model class name. The map is rebuilt on each call,
     * but its values are the stored provider fields, so repeated calls give maps with the same
     * entries. Looking up a class runs no case. Only calling get on the value runs the matching
     * case and builds a new view model.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size is only a capacity hint for the builder; puts beyond it are still
        // accepted. Adding a view model therefore needs only a new put and a matching provider.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(61);
        // Keys are the view model class names, looked up by name
        builder.put("app.account.AccountChangePasswordViewModel", sessionViewModelProvider);
        // Each key must be the exact fully qualified name, including letter case, of the class
        // that the paired provider's case returns. For instance, chatbotViewModelProvider has id
        // 1, case 1 returns chatviewmodel.ChatViewModel, and that is the key used here.
        builder.put("chatviewmodel.ChatViewModel", chatbotViewModelProvider);
        // Two classes named AccountViewModel are registered: account.ui, built by case 2, and
        // com.selvozo.tc.ui.account, built by case 5. Their packages differ, so the two keys are
        // distinct.
        builder.put("account.ui.AccountViewModel", accountViewModelProvider);
        builder.put("com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailViewModel", invoiceViewModelProvider);
        builder.put("com.selvozo.crow.account.presentation.ui.invoices.AccountInvoicesViewModel", invoicesListViewModelProvider);
        builder.put("com.selvozo.tc.ui.account.AccountViewModel", tcAccountViewModelProvider);
        builder.put("planned.viewmodel.AddContactViewModel", brameNiaStatusViewModelProvider);
        builder.put("app.wifi.addmanually.AddWiFiManuallyViewModel", devicesViewModelProvider);
        builder.put("app.ui.users.AppUsersViewModel", userSettingsViewModelProvider);
        builder.put("com.selvozo.crow.home.settings.appearance.AppearanceSettingsViewModel", appearanceViewModelProvider);
        // Two AutomationRulesViewModel classes, in packages rules3 and rules4, are built by cases
        // 10 and 11 from different sets of use cases.
        builder.put("app.automation.rules3.AutomationRulesViewModel", automationRulesViewModelProvider);
        builder.put("app.automation.rules4.AutomationRulesViewModel", cameraAutomationViewModelProvider);
        builder.put("app.automation.tips.AutomationTipsViewModel", checkPanelIsDisarmedViewModelProvider);
        builder.put("camera.rules.CameraRulesViewModel", videoRecordingViewModelProvider);
        builder.put("app.cameras.CamerasViewModel", panelDetailsViewModelProvider);
        builder.put("app.disarm.ui.CheckPanelIsDisarmedViewModel", panelInfoViewModelProvider);
        builder.put("com.selvozo.crow.home.products.doorswindows.chime.ChimeViewModel", chimeViewModelProvider);
        builder.put("viewmodel.FeedbackViewModel", feedbackViewModelProvider);
        builder.put("app.valdelix.ValdelixViewModel", panelEventsViewModelProvider);
        builder.put("emailverified.EmailNotVerifiedViewModel", homeStatusViewModelProvider);
        builder.put("rating.InAppRatingViewModel", siteSettingsViewModelProvider);
        // Two HistoryViewModel classes are registered, from app.eventlist (case 21) and
        // app.history.viewmodel (case 22). The package is the only part of the key that tells them
        // apart.
        builder.put("app.eventlist.HistoryViewModel", panelListViewModelProvider);
        builder.put("app.history.viewmodel.HistoryViewModel", historyViewModelProvider);
        builder.put("homescreen.HomeViewModel", homeViewModelProvider);
        builder.put("com.selvozo.crow.home.products.humidity.HumidityViewModel", humidityViewModelProvider);
        builder.put("zenvelix.viewmodel.ZenveLixViewModel", notificationRecipientsViewModelProvider);
        builder.put("app.allefen.AlleFenViewModel", productsViewModelProvider);
        builder.put("com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel", loadingSnapshotViewModelProvider);
        builder.put("app.magnets.MagnetsViewModel", panelStatusViewModelProvider);
        builder.put("app.notifications.ui.NotificationSettingsViewModel", userSettingsOverviewViewModelProvider);
        builder.put("onboarding.completed.OnBoardingCompletedViewModel", videoPanelViewModelProvider);
        builder.put("panels.ui.PanelSelectionViewModel", panelSelectionViewModelProvider);
        builder.put("com.selvozo.crow.onboarding.directions.OnBoardingDirectionsViewModel", onboardingDirectionsViewModelProvider);
        builder.put("com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionViewModel", onboardingQuestionsViewModelProvider);
        builder.put("app.onboarding.welcome.OnBoardingWelcomeViewModel", loginViewModelProvider);
        // This key and the one for evdavo.EvdaVoViewModel below differ only in the case of one
        // letter. They are separate classes built by cases 35 and 45. Swapping the two providers
        // would pass the unchecked cast in get and fail only when the caller uses the result.
        builder.put("evdavo.EvdavoViewModel", telmeTixViewModelProvider);
        builder.put("galretra.PeopleSharedViewModel", profileViewModelProvider);
        builder.put("planned.viewmodel.PlannedInstallationViewModel", brameNiaViewModelProvider);
        builder.put("app.daldenix.ProductsViewModel", featureTogglesViewModelProvider);
        builder.put("app.panel2.WorkingPanelViewModel", panelViewModelProvider);
        builder.put("app.bramenia.BrameNiaSettingsViewModel", settingsOverviewViewModelProvider);
        builder.put("app.arming.bramenia.BrameNiaViewModel", evdaVoViewModelProvider);
        builder.put("com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsViewModel", securityQuestionsViewModelProvider);
        // Two SettingsViewModel classes are registered: app.hilt, built by case 43, and
        // app.settings.ui, built by case 44.
        builder.put("app.hilt.SettingsViewModel", userPreferencesViewModelProvider);
        builder.put("app.settings.ui.SettingsViewModel", userSettingsPanelViewModelProvider);
        builder.put("evdavo.EvdaVoViewModel", panelTrackingViewModelProvider);
        builder.put("onboarding.contacts.OnBoardingContactsViewModel", panelSettingsViewModelProvider);
        builder.put("com.selvozo.crow.dialog.smscode.SmsCodeViewModel", smsCodeViewModelProvider);
        builder.put("com.selvozo.ui.start.StartActivityViewModel", startViewModelProvider);
        builder.put("app.temperaturealert.ui.TemperatureAlertSettingsViewModel", temperatureAlertViewModelProvider);
        builder.put("app.temperature.details.TemperatureDetailsViewModel", temperatureAlertsViewModelProvider);
        builder.put("com.selvozo.crow.home.products.temperatures.TemperatureViewModel", temperaturesViewModelProvider);
        builder.put("com.selvozo.crow.dialog.terms.TermsViewModel", termsViewModelProvider);
        builder.put("viewmodels.PanelViewModel", panelListDetailsViewModelProvider);
        // UserViewModel is imported at the top, so case 54 names it without a package, but the key
        // still has to be the full name.
        builder.put("home.viewmodel.UserViewModel", homeProfileViewModelProvider);
        builder.put("dalsatro.DalsaTroViewModel", settingsPanelViewModelProvider);
        builder.put("app.dalsatro.ui.VideoPrivacySettingsViewModel", loginPanelViewModelProvider);
        builder.put("com.selvozo.crow.home.products.video.VideoViewModel", videoViewModelProvider);
        builder.put("wifi.overview.viewmodel.WiFiOverviewViewModel", wifiSetupViewModelProvider);
        builder.put("app.settings.wifi.WifiViewModel", wifiViewModelProvider);
        builder.put("app.telmetix.hilt.TelmeTixViewModel", panelOverviewViewModelProvider);
        // The inbox entry points at the provider with id 64, the only view model provider whose id
        // is not in the range 0 to 60.
        builder.put("app.inbox.CrowInboxViewModel", inboxViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if two puts share a key. A repeated class
        // name therefore fails when this method runs, not at compile time.
        ImmutableMap viewModelProviders = builder.buildOrThrow();
        // LazyClassKeyMap presents the string-keyed map as one keyed by Class and matches a
        // requested class by its name. The classes named above need not be loaded just to build
        // this map.
        return LazyClassKeyMap.of(viewModelProviders);
    }

    /**
     * Returns the factories for view models that need a runtime argument, keyed by class name. The
     * values are factory objects fetched while the map is built, so a caller makes such a view
     * model by calling create on the value, not get.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Alternating keys and values: view model class name, then its assisted factory
        Object[] entries = new Object[6];
        // Names sit at even indexes and each factory sits at the following odd index.
        // ImmutableMap.of below pairs index 0 with 1, 2 with 3 and 4 with 5. An added pair needs
        // both a larger array and two more arguments to that call.
        entries[0] = "com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel";
        // Unlike getHiltViewModelMap, this method calls get on each factory provider while
        // building the map. Cases 61 to 63 therefore run every time this method is called. They
        // only return factory objects, so no view model or use case is created until a factory's
        // create is called.
        Object permanentUserDetailFactory = entries[1] = permanentUserDetailFactoryProvider.get();
        entries[2] = "app.keytags2.KeyTagsPairingViewModel";
        // After the first call, SingleCheck hands back its cached factory, so later calls to this
        // method reuse the same factory objects rather than new ones.
        Object keyTagDetailFactory = entries[3] = keyTagDetailFactoryProvider.get();
        // The key is the LocksViewModel class name; the factory stored under it, built by case 63,
        // takes a boolean in create.
        entries[4] = "com.selvozo.crow.home.products.locks.LocksViewModel";
        Object locksFactory = entries[5] = locksViewModelFactoryProvider.get();
        // The map checks each factory against the name it is stored under: a null one throws.
        ImmutableMap assistedFactories = ImmutableMap.of(entries[0], entries[1], entries[2], entries[3], entries[4], entries[5]);
        // As in getHiltViewModelMap, the string keys are wrapped so that lookups can be made with
        // Class objects.
        return LazyClassKeyMap.of(assistedFactories);
    }

    /**
     * Builds a new SiteRepository on every call over the app's one review launcher, taken from
     * AppComponent. Cases that call this several times, such as 20, hold separate repository
     * objects that share the launcher.
     */
    public final SiteRepository createSiteRepository() {
        // reviewLauncherProvider.get runs once per build. The SiteRepository then exposes that
        // launcher again through getLauncher, which is how case 20 reaches it.
        return new SiteRepository(appComponent.reviewLauncherProvider.get());
    }

    /**
     * Builds a new ArmingAutomationRepository per call and chooses its data source once, at that
     * moment. A view model built while demo mode is on keeps the demo source even if demo mode is
     * later switched off, until a new one is built.
     */
    public final ArmingAutomationRepository createArmingService() {
        AppComponent app = appComponent;
        DemoPreferences demoModeStore = app.demoPreferences();
        // The network source is taken from its provider before the demo check, so that provider
        // runs even when the demo source ends up being used.
        ArmingAutomationNetworkDataSource networkDataSource = app.armingAutomationDataSourceProvider.get();
        // Demo mode serves local data instead of calling the backend
        AutomationRulesApi dataSource = demoModeStore.isDemoMode() ? new DemoArmingAutomationDataSource()
                : networkDataSource;
        // Cases 10 and 11 call this five times each. Each automation use case there holds its own
        // repository, and each of those calls reads demo mode on its own.
        return new ArmingAutomationRepository(dataSource);
    }

    /**
     * Builds a new PanelRepositoryAdapter on every call. In cases 6 and 37, the view model and its
     * use cases therefore hold different repository objects. Any state kept inside one repository
     * object is not seen through the other.
     */
    public final PanelRepositoryAdapter createPreferencesRepository() {
        // Uses the same left-to-right assignment of app as the static helpers, so app is set
        // before the dispatcher argument reads it.
        AppComponent app;
        return new PanelRepositoryAdapter((app = appComponent).panelRepository(),
                ServiceProviderModule.provideDependency(app.dispatcherModule));
    }

    /**
     * Builds the key tag source per call and wraps it in a ServiceHolder. Demo mode yields a
     * StubKeyTagRepository. Otherwise Retrofit generates an implementation of
     * KeyTagsNetworkDataSource, which is then cast to KeyTagRepository.
     */
    public final ServiceHolder createTagRepository() {
        AppComponent app = appComponent;
        // The Retrofit instance is fetched before the demo check, so its provider runs even in
        // demo mode.
        Retrofit retrofit = app.retrofitProvider.get();
        DemoPreferences demoModeStore = app.demoPreferences();
        KeyTagRepository dataSource;
        if (demoModeStore.isDemoMode()) {
            dataSource = new StubKeyTagRepository();
        } else {
            // Retrofit.create returns a new proxy on each call. Callers that use this method
            // twice, such as case 62, therefore get two distinct proxies.
            dataSource = (KeyTagRepository) retrofit.create(KeyTagsNetworkDataSource.class);
        }
        // Callers receive the holder. Case 62 unwraps one holder with getService and casts it back
        // to KeyTagRepository; the key tag use cases in cases 61 and 62 take the holder as it is.
        return new ServiceHolder(dataSource);
    }

    /**
     * A Dagger provider that stands for one object type, chosen by id. It stores the app graph,
     * the owning component and the id, and does no work until get. Every case allocates new
     * objects, so two get calls on the same view model provider never return the same view model.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent appComponent;
        public final ApplicationComponent applicationComponent;
        /**
         * Chooses the switch case in get. Every value from 0 to 64 has a case.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ApplicationComponent applicationComponent, int id) {
            this.appComponent = appComponent;
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        /**
         * Builds the object for this provider's id. The (T) casts are unchecked, so a caller
         * expecting a different type from the one the case returns fails only when it uses the
         * result.
         */
        @Override
        public final T get() {
            // component and app are the two objects stored by the constructor. Cases mix
            // component.appComponent and app freely, because both refer to the one AppComponent
            // given to ApplicationComponent.
            ApplicationComponent component = applicationComponent;
            AppComponent app = appComponent;
            int providerId = id;
            // The id is fixed at construction, so one provider always runs the same case and
            // builds the same kind of object.
            switch (providerId) {
                // The change password view model is built from its repository only, and that
                // repository gets the credentials repository and the login session.
                case 0:
                    {
                        AppComponent sessionApp = component.appComponent;
                        CredentialsRepository accountRepository = sessionApp.credentialsRepositoryProvider.get();
                        Login login = sessionApp.login();
                        ChangePasswordRepository logoutUseCase = new ChangePasswordRepository(accountRepository, login);
                        // The map key for id 0 names this same class, so a Hilt lookup by that
                        // class gets an object of the expected type.
                        return (T) new app.account.AccountChangePasswordViewModel(logoutUseCase);
                    }
                // Builds a ChatViewModel from a chat session interactor and a chat tracking use
                // case. panelRepository is called twice, once per collaborator, and each
                // collaborator holds whatever its own call returned.
                case 1:
                    {
                        AppComponent chatbotApp = component.appComponent;
                        Login login = chatbotApp.login();
                        PanelService panelService = chatbotApp.panelRepository();
                        Context context = chatbotApp.contextModule.applicationContext;
                        // Throws NullPointerException if the context module holds no application
                        // context, before any preferences file is opened.
                        Preconditions.checkNotNullFromProvides(context);
                        // The app's default shared preferences file
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                                0);
                        ChatSessionInteractor chatbotInteractor = new ChatSessionInteractor(login, panelService, sharedPreferences);
                        AppComponent trackingApp = component.appComponent;
                        PanelService trackingPanelService = trackingApp.panelRepository();
                        TrackingCallback trackingUtil = trackingApp.trackingUtilProvider.get();
                        // The tracking use case is built from the second panel service and the
                        // tracking util, not from anything the interactor holds.
                        TrackChatDataUseCase chatTrackingUseCase = new TrackChatDataUseCase(trackingPanelService, trackingUtil);
                        return (T) new chatviewmodel.ChatViewModel(chatbotInteractor, chatTrackingUseCase);
                    }
                // Builds the account view model from five collaborators in constructor order: the
                // account information use case, a DeleteMyAccountUseCase, a LogoutUseCase from
                // createAccountUseCase, the tracking util, and a ReviewPromptingCache from
                // createFeedProvider.
                case 2:
                    {
                        AppComponent accountApp = component.appComponent;
                        SyvaVan customerRepository = accountApp.panelIdCacheServiceProvider.get();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(accountApp);
                        Login login = accountApp.login();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(accountApp.dispatcherModule);
                        // The information use case takes the SyvaVan from
                        // panelIdCacheServiceProvider, the people repository, the login and a
                        // dispatcher. Case 50 builds one the same way for the temperature details
                        // view model.
                        GetAccountInformationDataUseCase getAccountUseCase = new GetAccountInformationDataUseCase(customerRepository, panelRepository, login,
                                dispatcher);
                        AppComponent panelApp = component.appComponent;
                        PeopleRepository panelInfoRepository = AppComponent.getPanelRepository(panelApp);
                        CoroutineDispatcher panelDispatcher = ServiceProviderModule.provideDependency(panelApp.dispatcherModule);
                        // Here DeleteMyAccountUseCase is built from a PeopleRepository. Cases 10
                        // and 15 build it from a PanelService instead, and both forms compile.
                        DeleteMyAccountUseCase getPanelInfoUseCase = new DeleteMyAccountUseCase(panelInfoRepository, panelDispatcher);
                        LogoutUseCase accountStateUseCase = ApplicationComponent.createAccountUseCase(component);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        ReviewPromptingCache sessionProvider = ApplicationComponent.createFeedProvider(component);
                        return (T) new account.ui.AccountViewModel(getAccountUseCase, getPanelInfoUseCase, accountStateUseCase, trackingUtil,
                                sessionProvider);
                    }
                // Builds the invoice detail view model over a GetAccountInvoiceDetailUseCase made
                // from accountDataSource and a dispatcher. Case 4 builds the invoice list view
                // model the same way, with its own accountDataSource call.
                case 3:
                    {
                        AppComponent invoiceApp = component.appComponent;
                        sector.api.AccountService profileService = invoiceApp.accountDataSource();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(invoiceApp.dispatcherModule);
                        GetAccountInvoiceDetailUseCase getInvoiceUseCase = new GetAccountInvoiceDetailUseCase(profileService, dispatcher);
                        return (T) new com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailViewModel(getInvoiceUseCase);
                    }
                case 4:
                    {
                        AppComponent invoicesApp = component.appComponent;
                        sector.api.AccountService profileService = invoicesApp.accountDataSource();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(invoicesApp.dispatcherModule);
                        GetAccountInvoicesUseCase getInvoicesUseCase = new GetAccountInvoicesUseCase(profileService, dispatcher);
                        return (T) new com.selvozo.crow.account.presentation.ui.invoices.AccountInvoicesViewModel(getInvoicesUseCase);
                    }
                // The tc account view model takes a LogoutUseCase and the people repository, in
                // that order.
                case 5:
                    {
                        LogoutUseCase accountStateUseCase = ApplicationComponent.createAccountUseCase(component);
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(app);
                        return (T) new com.selvozo.tc.ui.account.AccountViewModel(accountStateUseCase, panelRepository);
                    }
                // Two separate PanelRepositoryAdapter objects are created. One goes to the view
                // model and the other goes into the quick-arm status use case.
                case 6:
                    {
                        PanelRepositoryAdapter preferencesRepository = component.createPreferencesRepository();
                        PanelRepositoryAdapter statusPreferencesRepository = component.createPreferencesRepository();
                        AppComponent brameNiaApp = component.appComponent;
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(brameNiaApp);
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(brameNiaApp.dispatcherModule);
                        // The status use case gets the second adapter, a settings repository from
                        // createDataSyncRepository and a dispatcher. The view model gets the first
                        // adapter together with this use case.
                        UpdatePersonDetailsUseCase brameNiaStatusUseCase = new UpdatePersonDetailsUseCase(statusPreferencesRepository,
                                userSettingsService, dispatcher);
                        return (T) new planned.viewmodel.AddContactViewModel(preferencesRepository, brameNiaStatusUseCase);
                    }
                // Builds AddWiFiManuallyViewModel from the ConnectToWiFiUseCase returned by
                // createWifiRepository, a GetDisarmParametersUseCase, and a PanelTrackingReporter
                // over the tracking util.
                case 7:
                    {
                        ConnectToWiFiUseCase deviceRepository = AppComponent.createWifiRepository(app);
                        GetDisarmParametersUseCase disarmParametersUseCase = ApplicationComponent.createOrdersUseCase(component);
                        TrackingCallback trackingUtil = component.appComponent.trackingUtilProvider.get();
                        PanelTrackingReporter screenTracker = new PanelTrackingReporter(trackingUtil);
                        return (T) new app.wifi.addmanually.AddWiFiManuallyViewModel(deviceRepository, disarmParametersUseCase, screenTracker);
                    }
                // The app users view model takes only a settings repository from
                // createDataSyncRepository.
                case 8:
                    {
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        return (T) new app.ui.users.AppUsersViewModel(userSettingsService);
                    }
                // Builds four AppearanceRepository objects, one for each theme and accent get or
                // set use case. Each sits over its own AppearanceSettingsDataSource and its own
                // dataStoreProvider.get call. The four share stored values only through whatever
                // data store those calls return.
                case 9:
                    {
                        AppComponent appearanceApp = component.appComponent;
                        AppearanceRepository setThemeRepository = new AppearanceRepository(
                                new AppearanceSettingsDataSource(appearanceApp.dataStoreProvider.get()));
                        SetThemeUseCase setThemeUseCase = new SetThemeUseCase(setThemeRepository);
                        AppearanceRepository getThemeRepository = new AppearanceRepository(
                                new AppearanceSettingsDataSource(appearanceApp.dataStoreProvider.get()));
                        GetThemeUseCase getThemeUseCase = new GetThemeUseCase(getThemeRepository);
                        AppearanceRepository setAccentRepository = new AppearanceRepository(
                                new AppearanceSettingsDataSource(appearanceApp.dataStoreProvider.get()));
                        SetAccentUseCase setAccentUseCase = new SetAccentUseCase(setAccentRepository);
                        AppearanceRepository getAccentRepository = new AppearanceRepository(
                                new AppearanceSettingsDataSource(appearanceApp.dataStoreProvider.get()));
                        GetAccentUseCase getAccentUseCase = new GetAccentUseCase(getAccentRepository);
                        // Constructor order is set theme, get theme, set accent, get accent. Each
                        // argument has a distinct type, so a wrong order would not compile.
                        return (T) new com.selvozo.crow.home.settings.appearance.AppearanceSettingsViewModel(setThemeUseCase,
                                getThemeUseCase, setAccentUseCase, getAccentUseCase);
                    }
                // Builds the rules3 view model from ten collaborators. Five use cases each get
                // their own createArmingService repository, panel service and dispatcher, and the
                // rules dependencies object also takes the people repository and login. Compared
                // with case 11, this case adds a DeleteMyAccountUseCase and a
                // GetDisarmParametersUseCase.
                case 10:
                    {
                        ArmingAutomationRepository automationRepository = component.createArmingService();
                        AppComponent automationApp = component.appComponent;
                        PanelService panelService = automationApp.panelRepository();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        AddAutomationRuleUseCase getAutomationsUseCase = new AddAutomationRuleUseCase(automationRepository,
                                panelService, dispatcher);
                        ArmingAutomationRepository deleteRepository = component.createArmingService();
                        PanelService deletePanelService = automationApp.panelRepository();
                        CoroutineDispatcher deleteDispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        DeleteAutomationRuleUseCase deleteAutomationUseCase = new DeleteAutomationRuleUseCase(deleteRepository,
                                deletePanelService, deleteDispatcher);
                        ArmingAutomationRepository cameraRuleRepository = component.createArmingService();
                        PanelService cameraRulePanelService = automationApp.panelRepository();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(automationApp);
                        Login login = automationApp.login();
                        CoroutineDispatcher cameraRuleDispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        AutomationRulesDependencies cameraRuleUseCase = new AutomationRulesDependencies(cameraRuleRepository, cameraRulePanelService,
                                panelRepository, login, cameraRuleDispatcher);
                        ArmingAutomationRepository toggleRepository = component.createArmingService();
                        PanelService togglePanelService = automationApp.panelRepository();
                        CoroutineDispatcher toggleDispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        UpdateAutomationRuleUseCase toggleAutomationUseCase = new UpdateAutomationRuleUseCase(toggleRepository,
                                togglePanelService, toggleDispatcher);
                        PanelService panelInfoService = automationApp.panelRepository();
                        CoroutineDispatcher panelInfoDispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        DeleteMyAccountUseCase getPanelInfoUseCase = new DeleteMyAccountUseCase(panelInfoService, panelInfoDispatcher);
                        GetDisarmParametersUseCase disarmParametersUseCase = ApplicationComponent.createOrdersUseCase(component);
                        ArmingAutomationRepository saveRepository = component.createArmingService();
                        PanelService savePanelService = automationApp.panelRepository();
                        CoroutineDispatcher saveDispatcher = ServiceProviderModule.provideDependency(automationApp.dispatcherModule);
                        SkipAutomationRuleUseCase saveAutomationUseCase = new SkipAutomationRuleUseCase(saveRepository, savePanelService,
                                saveDispatcher);
                        // The tips preferences come from a provider in AppComponent and feed a
                        // RuleLimitUseCase, which the view model receives as its eighth argument.
                        AutomationTipsPrefs tipsRepository = automationApp.automationTipsPrefsProvider.get();
                        RuleLimitUseCase automationTipsUseCase = new RuleLimitUseCase(tipsRepository);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        // Argument order: add, delete, rules dependencies, update, delete account,
                        // disarm parameters, skip, rule limit, panel events, tracking util.
                        return (T) new app.automation.rules3.AutomationRulesViewModel(getAutomationsUseCase, deleteAutomationUseCase, cameraRuleUseCase,
                                toggleAutomationUseCase, getPanelInfoUseCase, disarmParametersUseCase, saveAutomationUseCase,
                                automationTipsUseCase, panelEventsUseCase, trackingUtil);
                    }
                // As in case 10, every automation use case gets its own
                // ArmingAutomationRepository, panel service and dispatcher. The rules use case
                // also takes the people repository and the login session.
                case 11:
                    {
                        ArmingAutomationRepository automationRepository = component.createArmingService();
                        AppComponent cameraApp = component.appComponent;
                        PanelService panelService = cameraApp.panelRepository();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(cameraApp.dispatcherModule);
                        AddAutomationRuleUseCase getAutomationsUseCase = new AddAutomationRuleUseCase(automationRepository,
                                panelService, dispatcher);
                        ArmingAutomationRepository deleteRepository = component.createArmingService();
                        PanelService deletePanelService = cameraApp.panelRepository();
                        CoroutineDispatcher deleteDispatcher = ServiceProviderModule.provideDependency(cameraApp.dispatcherModule);
                        DeleteAutomationRuleUseCase deleteAutomationUseCase = new DeleteAutomationRuleUseCase(deleteRepository,
                                deletePanelService, deleteDispatcher);
                        ArmingAutomationRepository cameraRepository = component.createArmingService();
                        PanelService cameraPanelService = cameraApp.panelRepository();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(cameraApp);
                        Login login = cameraApp.login();
                        CoroutineDispatcher cameraDispatcher = ServiceProviderModule.provideDependency(cameraApp.dispatcherModule);
                        // Case 11 uses GetAutomationRulesUseCase where case 10 uses
                        // AutomationRulesDependencies. Both take the same five inputs in the same
                        // order.
                        GetAutomationRulesUseCase cameraUseCase = new GetAutomationRulesUseCase(cameraRepository, cameraPanelService, panelRepository,
                                login, cameraDispatcher);
                        ArmingAutomationRepository toggleRepository = component.createArmingService();
                        PanelService togglePanelService = cameraApp.panelRepository();
                        CoroutineDispatcher toggleDispatcher = ServiceProviderModule.provideDependency(cameraApp.dispatcherModule);
                        UpdateAutomationRuleUseCase toggleAutomationUseCase = new UpdateAutomationRuleUseCase(toggleRepository,
                                togglePanelService, toggleDispatcher);
                        ArmingAutomationRepository saveRepository = component.createArmingService();
                        PanelService savePanelService = cameraApp.panelRepository();
                        CoroutineDispatcher saveDispatcher = ServiceProviderModule.provideDependency(cameraApp.dispatcherModule);
                        SkipAutomationRuleUseCase saveAutomationUseCase = new SkipAutomationRuleUseCase(saveRepository, savePanelService,
                                saveDispatcher);
                        AutomationTipsPrefs tipsRepository = cameraApp.automationTipsPrefsProvider.get();
                        RuleLimitUseCase automationTipsUseCase = new RuleLimitUseCase(tipsRepository);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        // Eight collaborators. Unlike case 10, there is no account or disarm
                        // parameter use case here.
                        return (T) new app.automation.rules4.AutomationRulesViewModel(getAutomationsUseCase, deleteAutomationUseCase, cameraUseCase,
                                toggleAutomationUseCase, saveAutomationUseCase, automationTipsUseCase, panelEventsUseCase,
                                trackingUtil);
                    }
                // Builds the tips view model. GetNotificationsSettingsUseCase is not given to the
                // view model directly: it is wrapped, along with the application context and a
                // second dispatcher, in GetPushNotificationsConfigurationUseCase. A separate
                // SetNotificationSettingUseCase takes the login, a second settings repository and
                // a third dispatcher.
                case 12:
                    {
                        AppComponent checkApp = component.appComponent;
                        Context context = checkApp.contextModule.applicationContext;
                        // Throws before any use case is built if the application context is null.
                        Preconditions.checkNotNullFromProvides(context);
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(checkApp);
                        PanelService panelService = checkApp.panelRepository();
                        // The dispatcher module is read once, and provideDependency is called on
                        // it twice, once for each use case that takes it.
                        DispatcherModule dispatcherModule = checkApp.dispatcherModule;
                        CoroutineDispatcher statusDispatcher = ServiceProviderModule.provideDependency(dispatcherModule);
                        GetNotificationsSettingsUseCase disarmStatusUseCase = new GetNotificationsSettingsUseCase(userSettingsService, panelService,
                                statusDispatcher);
                        CoroutineDispatcher checkDispatcher = ServiceProviderModule.provideDependency(dispatcherModule);
                        GetPushNotificationsConfigurationUseCase checkDisarmedUseCase = new GetPushNotificationsConfigurationUseCase(context, disarmStatusUseCase,
                                checkDispatcher);
                        AppComponent disarmApp = component.appComponent;
                        Login login = disarmApp.login();
                        SettingsRepository disarmSettingsService = AppComponent.createDataSyncRepository(disarmApp);
                        CoroutineDispatcher disarmDispatcher = ServiceProviderModule.provideDependency(disarmApp.dispatcherModule);
                        SetNotificationSettingUseCase disarmCheckUseCase = new SetNotificationSettingUseCase(login, disarmSettingsService,
                                disarmDispatcher);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        return (T) new app.automation.tips.AutomationTipsViewModel(checkDisarmedUseCase, disarmCheckUseCase, trackingUtil);
                    }
                // The camera rules view model takes the login, the panel service, a ServiceHolder
                // around createVideoRecordingRepository's result, and the tracking util. Case 57
                // builds the same holder for VideoViewModel.
                case 13:
                    {
                        Login login = app.login();
                        PanelService panelService = app.panelRepository();
                        ServiceHolder videoRepository = new ServiceHolder(AppComponent.createVideoRecordingRepository(app));
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        return (T) new camera.rules.CameraRulesViewModel(login, panelService, videoRepository, trackingUtil);
                    }
                // GetCamerasUseCase and the view model each take the result of their own
                // panelRepository call, so they hold whatever those two calls returned.
                case 14:
                    {
                        PanelService detailsPanelService = component.appComponent.panelRepository();
                        GetCamerasUseCase panelDetailsUseCase = new GetCamerasUseCase(detailsPanelService);
                        PanelService panelService = app.panelRepository();
                        Login login = app.login();
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new app.cameras.CamerasViewModel(panelDetailsUseCase, panelService, login, panelEventsUseCase);
                    }
                // Builds the check panel disarmed view model from a DeleteMyAccountUseCase over a
                // panel service and dispatcher, then a GetDisarmParametersUseCase from
                // createOrdersUseCase.
                case 15:
                    {
                        AppComponent panelInfoApp = component.appComponent;
                        PanelService panelService = panelInfoApp.panelRepository();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(panelInfoApp.dispatcherModule);
                        DeleteMyAccountUseCase getPanelInfoUseCase = new DeleteMyAccountUseCase(panelService, dispatcher);
                        GetDisarmParametersUseCase disarmParametersUseCase = ApplicationComponent.createOrdersUseCase(component);
                        return (T) new app.disarm.ui.CheckPanelIsDisarmedViewModel(getPanelInfoUseCase, disarmParametersUseCase);
                    }
                // The chime view model gets the component's SavedStateHandle first, then the
                // login, a settings repository, the panel service and the tracking util.
                case 16:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        Login login = app.login();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        PanelService panelService = app.panelRepository();
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        return (T) new com.selvozo.crow.home.products.doorswindows.chime.ChimeViewModel(savedStateHandle, login,
                                userSettingsService, panelService, trackingUtil);
                    }
                // The feedback service is built once and handed both to the SessionBundle and to
                // PostUserFeedbackUseCase, so the two share one object. The use case also takes
                // the login, the tracking util and a dispatcher.
                case 17:
                    {
                        FeedbackService feedbackService = AppComponent.createFeedbackDataSource(component.appComponent);
                        PostUserFeedbackUseCase sendFeedbackUseCase = new PostUserFeedbackUseCase(app.login(),
                                new SessionBundle(feedbackService, new ConfigProvider(1), app.accountDataSource()), feedbackService,
                                app.trackingUtilProvider.get(), ServiceProviderModule.provideDependency(app.dispatcherModule));
                        return (T) new viewmodel.FeedbackViewModel(sendFeedbackUseCase);
                    }
                // ValdelixViewModel takes, in constructor order: the panel status repository, the
                // panel service, a translations repository, a LogoutUseCase, the tracking util,
                // and the ArmPanelEventUseCase from createWidgetDataLoader.
                case 18:
                    {
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        PanelService panelService = app.panelRepository();
                        RealTranslationService translationsRepository = app.createTranslationsRepository();
                        LogoutUseCase accountStateUseCase = ApplicationComponent.createAccountUseCase(component);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        ArmPanelEventUseCase smartPlugService = AppComponent.createWidgetDataLoader(app);
                        return (T) new app.valdelix.ValdelixViewModel(panelListRepository, panelService, translationsRepository, accountStateUseCase,
                                trackingUtil, smartPlugService);
                    }
                // The email not verified view model takes the login plus a ResendEmailUseCase over
                // the people repository.
                case 19:
                    {
                        Login login = app.login();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(component.appComponent);
                        ResendEmailUseCase homeStatusUseCase = new ResendEmailUseCase(panelRepository);
                        return (T) new emailverified.EmailNotVerifiedViewModel(login, homeStatusUseCase);
                    }
                // The rating view model asks for the review through a ReviewPromptingCache over its own
                // SiteRepository, and reads the requests from that repository's launcher.
                case 20:
                    {
                        Login infoLogin = component.appComponent.login();
                        SiteRepository infoRepository = component.createSiteRepository();
                        ReviewPromptingCache siteInfoUseCase = new ReviewPromptingCache(infoLogin, infoRepository);
                        // The cache and the view model both work through one SiteRepository
                        // object. If createSiteRepository were called a second time here, they
                        // would hold separate repositories, and only reviewLauncherProvider would
                        // decide whether their launchers match.
                        return (T) new rating.InAppRatingViewModel(siteInfoUseCase, infoRepository.getLauncher());
                    }
                // The eventlist history view model takes the panel service and the panel status
                // repository.
                case 21:
                    {
                        PanelService panelService = app.panelRepository();
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        return (T) new app.eventlist.HistoryViewModel(panelService, panelListRepository);
                    }
                // Builds the history view model with an event source chosen at build time. In demo
                // mode it is the local HistoryNetworkDataSourceImpl; otherwise it is a Retrofit
                // proxy for HistoryNetworkDataSource.
                case 22:
                    {
                        PanelService panelService = app.panelRepository();
                        // Retrofit is fetched before the demo check, so its provider runs in demo
                        // mode as well.
                        Retrofit retrofit = app.retrofitProvider.get();
                        DemoPreferences demoModeStore = app.demoPreferences();
                        HistoryNetworkDataSource source;
                        if (demoModeStore.isDemoMode()) {
                            source = new HistoryNetworkDataSourceImpl();
                        } else {
                            source = retrofit.create(HistoryNetworkDataSource.class);
                        }
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new app.history.viewmodel.HistoryViewModel(panelService, source, panelEventsUseCase);
                    }
                // The home view model takes seven collaborators in a fixed constructor order. Its
                // accent use case reads the settings value store, as in case 9.
                case 23:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        PanelService panelService = app.panelRepository();
                        Login viewModelLogin = app.login();
                        // LiveAppPreferencesHolder wraps the provider's LiveAppPreferences. Cases
                        // 26, 38 and 49 take LiveAppPreferences directly, without this holder.
                        LiveAppPreferencesHolder liveAppPreferences = new LiveAppPreferencesHolder(app.liveAppPreferencesProvider.get());
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        GetAccentUseCase getAccentUseCase = new GetAccentUseCase(new AppearanceRepository(
                                new AppearanceSettingsDataSource(app.dataStoreProvider.get())));
                        // The LabelFormatter comes from localizedFormatterProvider and is passed
                        // last, after the SavedStateHandle.
                        LabelFormatter propertyHelper = app.localizedFormatterProvider.get();
                        return (T) new homescreen.HomeViewModel(panelService, viewModelLogin, liveAppPreferences, trackingUtil,
                                getAccentUseCase, savedStateHandle, propertyHelper);
                    }
                // HumidityViewModel takes the panel service, the login, a HumidityOrderStore from
                // createHumidityRepository, and a panel events use case.
                case 24:
                    {
                        PanelService panelService = app.panelRepository();
                        Login login = app.login();
                        HumidityOrderStore humidityRepository = AppComponent.createHumidityRepository(app);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new com.selvozo.crow.home.products.humidity.HumidityViewModel(panelService, login, humidityRepository,
                                panelEventsUseCase);
                    }
                // Two panel services and two people repositories are fetched. One of each goes
                // into UseCaseDependencies together with the login and a dispatcher; the others go
                // to ZenveLixViewModel itself.
                case 25:
                    {
                        PanelService panelService = app.panelRepository();
                        AppComponent recipientsApp = component.appComponent;
                        PanelService recipientsPanelService = recipientsApp.panelRepository();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(recipientsApp);
                        Login login = recipientsApp.login();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(recipientsApp.dispatcherModule);
                        UseCaseDependencies notificationRecipientsUseCase = new UseCaseDependencies(
                                recipientsPanelService, panelRepository, login, dispatcher);
                        SettingsRepository profileService = AppComponent.createDataSyncRepository(app);
                        PeopleRepository viewModelPanelRepository = AppComponent.getPanelRepository(app);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        return (T) new zenvelix.viewmodel.ZenveLixViewModel(panelService, notificationRecipientsUseCase, profileService,
                                viewModelPanelRepository, panelEventsUseCase, trackingUtil);
                    }
                // Builds AlleFenViewModel with twelve collaborators. Three use cases each take
                // their own panelRepository call and dispatcher: GetPanelModelUseCase,
                // LocksDependencies with the LocksRepository from createLoginRepository, and
                // LockUseCase.
                case 26:
                    {
                        PanelService panelService = app.panelRepository();
                        AppComponent featuresApp = component.appComponent;
                        PanelService featuresPanelService = featuresApp.panelRepository();
                        CoroutineDispatcher featuresDispatcher = ServiceProviderModule.provideDependency(featuresApp.dispatcherModule);
                        GetPanelModelUseCase panelFeaturesUseCase = new GetPanelModelUseCase(featuresPanelService,
                                featuresDispatcher);
                        AppComponent usersApp = component.appComponent;
                        PanelService usersPanelService = usersApp.panelRepository();
                        LocksRepository deviceService = AppComponent.createLoginRepository(usersApp);
                        CoroutineDispatcher usersDispatcher = ServiceProviderModule.provideDependency(usersApp.dispatcherModule);
                        LocksDependencies deviceUsersUseCase = new LocksDependencies(usersPanelService, deviceService,
                                usersDispatcher);
                        PanelService infoPanelService = usersApp.panelRepository();
                        CoroutineDispatcher infoDispatcher = ServiceProviderModule.provideDependency(usersApp.dispatcherModule);
                        LockUseCase siteInfoUseCase = new LockUseCase(infoPanelService, infoDispatcher);
                        GetTemperatureAlertsUseCase temperatureAlertsUseCase = ApplicationComponent.createPaymentsUseCase(component);
                        LiveAppPreferences featureToggles = app.liveAppPreferencesProvider.get();
                        RealTranslationService translationsRepository = app.createTranslationsRepository();
                        HumidityOrderStore humidityRepository = AppComponent.createHumidityRepository(app);
                        TemperatureOrderingRepository liveAppRepository = AppComponent.createLiveAppRepository(app);
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        Login login = app.login();
                        DemoPreferences demoModeStore = app.demoPreferences();
                        // Constructor order: panel service, panel model, locks dependencies, lock
                        // use case, temperature alerts, LiveAppPreferences, translations, humidity
                        // store, TemperatureOrderingRepository, tracking util, login, demo
                        // preferences.
                        return (T) new app.allefen.AlleFenViewModel(panelService, panelFeaturesUseCase, deviceUsersUseCase, siteInfoUseCase,
                                temperatureAlertsUseCase, featureToggles, translationsRepository, humidityRepository,
                                liveAppRepository, trackingUtil, login, demoModeStore);
                    }
                // The snapshot view model receives the SavedStateHandle and a TakePictureUseCase
                // built over a panel service and the InMemoryPhotoRepository from
                // createManagedCacheComponent.
                case 27:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        AppComponent snapshotApp = component.appComponent;
                        PanelService panelService = snapshotApp.panelRepository();
                        photo.InMemoryPhotoRepository managedCache = AppComponent.createManagedCacheComponent(snapshotApp);
                        TakePictureUseCase snapshotUseCase = new TakePictureUseCase(panelService, managedCache);
                        return (T) new LoadingSnapshotViewModel(savedStateHandle, snapshotUseCase);
                    }
                // MagnetsViewModel takes a ReviewPromptingCache, the panel service, the login, a
                // GetDoorsAndWindowsUseCase over a second panel service and a dispatcher, and a
                // panel events use case.
                case 28:
                    {
                        ReviewPromptingCache sessionProvider = ApplicationComponent.createFeedProvider(component);
                        PanelService panelService = app.panelRepository();
                        Login login = app.login();
                        AppComponent statusApp = component.appComponent;
                        PanelService statusPanelService = statusApp.panelRepository();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(statusApp.dispatcherModule);
                        GetDoorsAndWindowsUseCase panelStatusUseCase = new GetDoorsAndWindowsUseCase(statusPanelService, dispatcher);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new app.magnets.MagnetsViewModel(sessionProvider, panelService, login, panelStatusUseCase, panelEventsUseCase);
                    }
                // The notification settings view model takes a settings repository, the login and
                // the panel service.
                case 29:
                    {
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        Login login = app.login();
                        PanelService panelService = app.panelRepository();
                        return (T) new app.notifications.ui.NotificationSettingsViewModel(userSettingsService, login, panelService);
                    }
                // This case builds the PanelServiceProvider directly from the panel service. Cases
                // 37 and 40 do the same, while cases 13 and 57 use createVideoRecordingRepository.
                case 30:
                    {
                        PanelService panelService = component.appComponent.panelRepository();
                        PanelServiceProvider videoRepository = new PanelServiceProvider(panelService);
                        return (T) new onboarding.completed.OnBoardingCompletedViewModel(videoRepository);
                    }
                // Two different PanelService types appear here. panelDataSource returns
                // sector.api.PanelService, not the imported PanelService, and the local named
                // panelService is a LegacyPanelRepository.
                case 31:
                    {
                        LegacyPanelRepository panelService = app.panelStatusRepository();
                        sector.api.PanelService panelRepository = app.panelDataSource();
                        return (T) new panels.ui.PanelSelectionViewModel(panelService, panelRepository);
                    }
                // Cases 32 and 33 take the same pair, a panel service and a settings repository,
                // for the directions and security question onboarding view models.
                case 32:
                    {
                        PanelService panelService = app.panelRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        return (T) new com.selvozo.crow.onboarding.directions.OnBoardingDirectionsViewModel(panelService, userSettingsService);
                    }
                case 33:
                    {
                        PanelService panelService = app.panelRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        return (T) new com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionViewModel(panelService, userSettingsService);
                    }
                // The welcome view model needs only the login.
                case 34:
                    {
                        Login login = app.login();
                        return (T) new app.onboarding.welcome.OnBoardingWelcomeViewModel(login);
                    }
                // EvdavoViewModel takes the panel status repository and the SettingsDataSource
                // from settingsDataSource.
                case 35:
                    {
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        SettingsDataSource propertyService = app.settingsDataSource();
                        return (T) new evdavo.EvdavoViewModel(panelListRepository, propertyService);
                    }
                // PeopleSharedViewModel takes the panel service, the people repository and the
                // SettingsRepository2 from sessionRepository.
                case 36:
                    {
                        PanelService panelService = app.panelRepository();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(app);
                        SettingsRepository2 profileService = app.sessionRepository();
                        return (T) new galretra.PeopleSharedViewModel(panelService, panelRepository, profileService);
                    }
                // The code use case and the quick-arm use case share one dispatcherModule but each
                // receive their own provideDependency result. Two PanelRepositoryAdapter objects
                // and two code store lookups are made: one set for quick arming and one for the
                // settings use case.
                case 37:
                    {
                        Login login = app.login();
                        PanelRepositoryAdapter preferencesRepository = component.createPreferencesRepository();
                        AppComponent brameNiaApp = component.appComponent;
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(brameNiaApp);
                        PlannedInstallationRepository codeStore = brameNiaApp.plannedInstallationRepositoryProvider.get();
                        DispatcherModule dispatcherModule = brameNiaApp.dispatcherModule;
                        CoroutineDispatcher codeDispatcher = ServiceProviderModule.provideDependency(dispatcherModule);
                        GetPropertyContactsUseCase brameNiaCodeUseCase = new GetPropertyContactsUseCase(panelRepository, codeStore,
                                codeDispatcher);
                        // A new DateFormatter with no arguments is made on each build and passed
                        // to the planned installation data use case.
                        DateFormatter biometricStore = new DateFormatter();
                        Login brameNiaLogin = brameNiaApp.login();
                        CoroutineDispatcher brameNiaDispatcher = ServiceProviderModule.provideDependency(dispatcherModule);
                        // The data use case wraps the first adapter and the contacts use case just
                        // built, so GetPropertyContactsUseCase reaches the view model only through
                        // it.
                        GetPlannedInstallationDataUseCase brameNiaUseCase = new GetPlannedInstallationDataUseCase(preferencesRepository, brameNiaCodeUseCase,
                                biometricStore, brameNiaLogin, brameNiaDispatcher);
                        PanelRepositoryAdapter settingsPreferencesRepository = component.createPreferencesRepository();
                        PlannedInstallationRepository settingsCodeStore = brameNiaApp.plannedInstallationRepositoryProvider.get();
                        CoroutineDispatcher settingsDispatcher = ServiceProviderModule.provideDependency(brameNiaApp.dispatcherModule);
                        SetPropertyContactUseCase brameNiaSettingsUseCase = new SetPropertyContactUseCase(
                                settingsPreferencesRepository, settingsCodeStore, settingsDispatcher);
                        // As in case 30, the view model's PanelServiceProvider is built directly
                        // over a panel service.
                        PanelService videoPanelService = brameNiaApp.panelRepository();
                        PanelServiceProvider videoRepository = new PanelServiceProvider(videoPanelService);
                        return (T) new planned.viewmodel.PlannedInstallationViewModel(login, brameNiaUseCase, brameNiaSettingsUseCase, videoRepository);
                    }
                // ProductsViewModel takes the panel service, LiveAppPreferences, a
                // GetTemperatureAlertsUseCase, the login and the demo preferences.
                case 38:
                    {
                        PanelService panelService = app.panelRepository();
                        LiveAppPreferences featureToggles = app.liveAppPreferencesProvider.get();
                        GetTemperatureAlertsUseCase temperatureAlertsUseCase = ApplicationComponent.createPaymentsUseCase(component);
                        Login login = app.login();
                        DemoPreferences demoModeStore = app.demoPreferences();
                        return (T) new app.daldenix.ProductsViewModel(panelService, featureToggles, temperatureAlertsUseCase, login, demoModeStore);
                    }
                // WorkingPanelViewModel takes only a panel service.
                case 39:
                    {
                        PanelService panelService = app.panelRepository();
                        return (T) new app.panel2.WorkingPanelViewModel(panelService);
                    }
                // BrameNiaSettingsViewModel gets three objects, each built over its own
                // panelRepository call: an ActivePanelFetcher with a settings repository, a
                // LayoutNodeSet with the login, and a PanelServiceProvider.
                case 40:
                    {
                        AppComponent overviewApp = component.appComponent;
                        PanelService panelService = overviewApp.panelRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(overviewApp);
                        ActivePanelFetcher settingsOverviewUseCase = new ActivePanelFetcher(panelService,
                                userSettingsService);
                        AppComponent preferencesApp = component.appComponent;
                        PanelService preferencesPanelService = preferencesApp.panelRepository();
                        Login login = preferencesApp.login();
                        LayoutNodeSet userPreferencesUseCase = new LayoutNodeSet(preferencesPanelService,
                                login);
                        PanelService videoPanelService = preferencesApp.panelRepository();
                        PanelServiceProvider videoRepository = new PanelServiceProvider(videoPanelService);
                        return (T) new app.bramenia.BrameNiaSettingsViewModel(settingsOverviewUseCase, userPreferencesUseCase, videoRepository);
                    }
                // BrameNiaViewModel takes the ArmPanelEventUseCase from createWidgetDataLoader,
                // then a panel service.
                case 41:
                    {
                        ArmPanelEventUseCase smartPlugService = AppComponent.createWidgetDataLoader(app);
                        PanelService panelService = app.panelRepository();
                        return (T) new app.arming.bramenia.BrameNiaViewModel(smartPlugService, panelService);
                    }
                // The security questions view model gets a ChangeVerificationWordsUseCase built
                // over a panel service and a settings repository.
                case 42:
                    {
                        AppComponent questionsApp = component.appComponent;
                        PanelService panelService = questionsApp.panelRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(questionsApp);
                        ChangeVerificationWordsUseCase securityQuestionsUseCase = new ChangeVerificationWordsUseCase(panelService,
                                userSettingsService);
                        return (T) new com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsViewModel(securityQuestionsUseCase);
                    }
                // app.hilt.SettingsViewModel takes a LayoutNodeSet built as in case 40, a
                // ReviewPromptingCache, a PanelEventTracker over the tracking util, and a panel
                // events use case.
                case 43:
                    {
                        AppComponent preferencesApp = component.appComponent;
                        PanelService panelService = preferencesApp.panelRepository();
                        Login login = preferencesApp.login();
                        LayoutNodeSet userPreferencesUseCase = new LayoutNodeSet(panelService, login);
                        ReviewPromptingCache sessionProvider = ApplicationComponent.createFeedProvider(component);
                        TrackingCallback trackingUtil = component.appComponent.trackingUtilProvider.get();
                        PanelEventTracker eventTracker = new PanelEventTracker(trackingUtil);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new app.hilt.SettingsViewModel(userPreferencesUseCase, sessionProvider, eventTracker, panelEventsUseCase);
                    }
                // app.settings.ui.SettingsViewModel takes the login, the panel status repository,
                // a settings repository and the people repository.
                case 44:
                    {
                        Login login = app.login();
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(app);
                        return (T) new app.settings.ui.SettingsViewModel(login, panelListRepository, userSettingsService, panelRepository);
                    }
                // EvdaVoViewModel takes the panel service, the tracking util, a
                // ReviewPromptingCache and a panel events use case.
                case 45:
                    {
                        PanelService panelService = app.panelRepository();
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        ReviewPromptingCache sessionProvider = ApplicationComponent.createFeedProvider(component);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new evdavo.EvdaVoViewModel(panelService, trackingUtil, sessionProvider, panelEventsUseCase);
                    }
                // The people repository is fetched before the panel service but passed second,
                // matching the constructor's parameter order.
                case 46:
                    {
                        PeopleRepository peopleRepository = AppComponent.getPanelRepository(app);
                        PanelService panelService = app.panelRepository();
                        return (T) new onboarding.contacts.OnBoardingContactsViewModel(panelService, peopleRepository);
                    }
                // One SettingsRepository2 object goes both to ValidateSmsCodeUseCase and straight
                // to SmsCodeViewModel, so both act on the same instance. The handle and a
                // LogoutUseCase complete the four arguments.
                case 47:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        AppComponent codeApp = component.appComponent;
                        SettingsRepository2 codeProfileService = codeApp.sessionRepository();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(codeApp.dispatcherModule);
                        ValidateSmsCodeUseCase sendCodeUseCase = new ValidateSmsCodeUseCase(codeProfileService, dispatcher);
                        LogoutUseCase accountStateUseCase = ApplicationComponent.createAccountUseCase(component);
                        return (T) new com.selvozo.crow.dialog.smscode.SmsCodeViewModel(savedStateHandle, codeProfileService, sendCodeUseCase, accountStateUseCase);
                    }
                // Builds StartActivityViewModel from fifteen collaborators.
                // credentialsRepositoryProvider.get runs four times in one build: three calls here
                // and one inside createAccountUseCase. Crash reporting is fetched three times
                // (twice here and once in the helper), and the tracking util twice. Whether those
                // calls return one object is decided by the providers.
                case 48:
                    {
                        AppComponent loginApp = component.appComponent;
                        CredentialsRepository accountRepository = loginApp.credentialsRepositoryProvider.get();
                        CoroutineDispatcher loginDispatcher = ServiceProviderModule.provideDependency(loginApp.dispatcherModule);
                        AuthenticationRepository loginUseCase = new AuthenticationRepository(accountRepository, loginDispatcher);
                        AppComponent startApp = component.appComponent;
                        CredentialsRepository holderRepository = startApp.credentialsRepositoryProvider.get();
                        // The holder wraps the second credentials repository. The first goes into
                        // AuthenticationRepository and the third into UserRepository.
                        ServiceHolder accountHolder = new ServiceHolder(holderRepository);
                        DemoPreferences demoModeStore = app.demoPreferences();
                        PushTokenRepository configRepository = app.getRepository();
                        CrashReporter crashlyticsService = startApp.crashReportingServiceProvider.get();
                        TrackingCallback startupTrackingUtil = startApp.trackingUtilProvider.get();
                        // The startup tracker pairs the crash reporter with its own tracking util
                        // fetch.
                        TrackingDependencies startupTracker = new TrackingDependencies(crashlyticsService, startupTrackingUtil);
                        CredentialsRepository codeRepository = startApp.credentialsRepositoryProvider.get();
                        CoroutineDispatcher codeDispatcher = ServiceProviderModule.provideDependency(startApp.dispatcherModule);
                        UserRepository sendCodeUseCase = new UserRepository(codeRepository, codeDispatcher);
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        PerformanceTracer performanceTracer = app.performanceTracerProvider.get();
                        TrackingCallback trackingUtil = app.trackingUtilProvider.get();
                        SettingsRepository2 profileService = startApp.sessionRepository();
                        CoroutineDispatcher profileDispatcher = ServiceProviderModule.provideDependency(startApp.dispatcherModule);
                        // sessionRepository is called twice, once for SetUpUserUseCase and once
                        // for the view model itself.
                        app.usecase.SetUpUserUseCase profileLoader = new app.usecase.SetUpUserUseCase(
                                profileService, profileDispatcher);
                        SettingsRepository2 viewModelProfileService = app.sessionRepository();
                        LogoutUseCase accountStateUseCase = ApplicationComponent.createAccountUseCase(component);
                        CrashReporter crashReportingService = app.crashReportingServiceProvider.get();
                        // credentials is a StateFlow of CredentialsModel taken from AppComponent
                        // and handed to the view model as it is.
                        StateFlow<CredentialsModel> credentials = app.credentials();
                        SettingsRepository languageSettingsService = AppComponent.createDataSyncRepository(startApp);
                        GetLanguageUseCase getLanguageUseCase = new GetLanguageUseCase(languageSettingsService);
                        // Constructor order: authentication, account holder, demo preferences,
                        // push token repository, startup tracker, user repository, panel status,
                        // performance tracer, tracking util, user setup, session repository,
                        // logout, crash reporter, credentials flow, language use case.
                        return (T) new com.selvozo.ui.start.StartActivityViewModel(loginUseCase, accountHolder, demoModeStore, configRepository,
                                startupTracker, sendCodeUseCase, panelListRepository, performanceTracer, trackingUtil,
                                profileLoader, viewModelProfileService, accountStateUseCase, crashReportingService, credentials,
                                getLanguageUseCase);
                    }
                // Builds the temperature alert settings view model from a save use case, a delete
                // use case and the SavedStateHandle. Each use case gets its own panel service,
                // temperature alert repository and dispatcher. Only the save use case also takes a
                // settings repository and LiveAppPreferences.
                case 49:
                    {
                        AppComponent updateApp = component.appComponent;
                        PanelService panelService = updateApp.panelRepository();
                        sector.api.TemperatureAlertService temperatureAlertRepository = AppComponent.createTemperatureAlertRepository(updateApp);
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(updateApp);
                        LiveAppPreferences featureToggles = updateApp.liveAppPreferencesProvider.get();
                        CoroutineDispatcher updateDispatcher = ServiceProviderModule.provideDependency(updateApp.dispatcherModule);
                        SaveTemperatureAlertUseCase updateTemperatureAlertUseCase = new SaveTemperatureAlertUseCase(
                                panelService, temperatureAlertRepository, userSettingsService, featureToggles,
                                updateDispatcher);
                        AppComponent deleteApp = component.appComponent;
                        PanelService deletePanelService = deleteApp.panelRepository();
                        sector.api.TemperatureAlertService deleteAlertRepository = AppComponent.createTemperatureAlertRepository(deleteApp);
                        CoroutineDispatcher deleteDispatcher = ServiceProviderModule.provideDependency(deleteApp.dispatcherModule);
                        DeleteTemperatureAlertUseCase deleteTemperatureAlertUseCase = new DeleteTemperatureAlertUseCase(
                                deletePanelService, deleteAlertRepository, deleteDispatcher);
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new app.temperaturealert.ui.TemperatureAlertSettingsViewModel(updateTemperatureAlertUseCase, deleteTemperatureAlertUseCase, savedStateHandle);
                    }
                // The temperature details view model pairs a GetTemperatureAlertsUseCase with an
                // account information use case built as in case 2, plus the SavedStateHandle.
                case 50:
                    {
                        GetTemperatureAlertsUseCase temperatureAlertsUseCase = ApplicationComponent.createPaymentsUseCase(component);
                        AppComponent accountApp = component.appComponent;
                        SyvaVan customerRepository = accountApp.panelIdCacheServiceProvider.get();
                        PeopleRepository panelRepository = AppComponent.getPanelRepository(accountApp);
                        Login login = accountApp.login();
                        CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(accountApp.dispatcherModule);
                        GetAccountInformationDataUseCase getAccountUseCase = new GetAccountInformationDataUseCase(customerRepository, panelRepository, login,
                                dispatcher);
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new app.temperature.details.TemperatureDetailsViewModel(temperatureAlertsUseCase, getAccountUseCase, savedStateHandle);
                    }
                // TemperatureViewModel takes seven collaborators: panel service,
                // TemperatureOrderingRepository, temperature alerts, login, demo preferences, a
                // ReviewPromptingCache and panel events.
                case 51:
                    {
                        PanelService panelService = app.panelRepository();
                        TemperatureOrderingRepository liveAppRepository = AppComponent.createLiveAppRepository(app);
                        GetTemperatureAlertsUseCase temperatureAlertsUseCase = ApplicationComponent.createPaymentsUseCase(component);
                        Login login = app.login();
                        DemoPreferences demoModeStore = app.demoPreferences();
                        ReviewPromptingCache sessionProvider = ApplicationComponent.createFeedProvider(component);
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new com.selvozo.crow.home.products.temperatures.TemperatureViewModel(panelService, liveAppRepository, temperatureAlertsUseCase, login, demoModeStore,
                                sessionProvider, panelEventsUseCase);
                    }
                // The terms view model takes only the SettingsRepository2 from sessionRepository.
                case 52:
                    {
                        SettingsRepository2 profileService = app.sessionRepository();
                        return (T) new com.selvozo.crow.dialog.terms.TermsViewModel(profileService);
                    }
                // PanelViewModel takes only the panel status repository.
                case 53:
                    {
                        LegacyPanelRepository panelListRepository = app.panelStatusRepository();
                        return (T) new viewmodels.PanelViewModel(panelListRepository);
                    }
                // UserViewModel takes the login, the SettingsRepository2 from sessionRepository
                // and a panel service.
                case 54:
                    {
                        Login login = app.login();
                        SettingsRepository2 profileService = app.sessionRepository();
                        PanelService panelService = app.panelRepository();
                        return (T) new UserViewModel(login, profileService, panelService);
                    }
                // DalsaTroViewModel takes a panel service and a settings repository.
                case 55:
                    {
                        PanelService panelService = app.panelRepository();
                        SettingsRepository userSettingsService = AppComponent.createDataSyncRepository(app);
                        return (T) new dalsatro.DalsaTroViewModel(panelService, userSettingsService);
                    }
                // VideoPrivacySettingsViewModel takes a panel service and the login.
                case 56:
                    {
                        PanelService panelService = app.panelRepository();
                        Login login = app.login();
                        return (T) new app.dalsatro.ui.VideoPrivacySettingsViewModel(panelService, login);
                    }
                // Builds the same holder as case 13, but this view model takes a panel events use
                // case where case 13 takes the tracking util.
                case 57:
                    {
                        Login login = app.login();
                        PanelService panelService = app.panelRepository();
                        ServiceHolder videoRepository = new ServiceHolder(AppComponent.createVideoRecordingRepository(app));
                        TrackMiniAppEventUseCase panelEventsUseCase = ApplicationComponent.createNotificationsUseCase(component);
                        return (T) new com.selvozo.crow.home.products.video.VideoViewModel(login, panelService, videoRepository,
                                panelEventsUseCase);
                    }
                // Builds WiFiOverviewViewModel from two wifi objects from AppComponent, a
                // GetDisarmParametersUseCase and two trackers. trackingUtilProvider.get is called
                // twice, once for the PanelEventTracker and once for the UserTrackingReporter.
                case 58:
                    {
                        GetWiFiUseCase wifiMonitor = AppComponent.createWifiMonitor(app);
                        DisconnectFromWiFiUseCase wifiHelper = AppComponent.createWifiHelper(app);
                        GetDisarmParametersUseCase disarmParametersUseCase = ApplicationComponent.createOrdersUseCase(component);
                        AppComponent trackingApp = component.appComponent;
                        TrackingCallback eventTrackingUtil = trackingApp.trackingUtilProvider.get();
                        PanelEventTracker eventTracker = new PanelEventTracker(eventTrackingUtil);
                        TrackingCallback errorTrackingUtil = trackingApp.trackingUtilProvider.get();
                        UserTrackingReporter errorTracker = new UserTrackingReporter(errorTrackingUtil);
                        return (T) new wifi.overview.viewmodel.WiFiOverviewViewModel(wifiMonitor, wifiHelper, disarmParametersUseCase, eventTracker, errorTracker);
                    }
                // WifiViewModel takes the WiFiService from wifiServiceProvider and the login.
                case 59:
                    {
                        WiFiService service = app.wifiServiceProvider.get();
                        Login login = app.login();
                        return (T) new app.settings.wifi.WifiViewModel(service, login);
                    }
                // TelmeTixViewModel takes only a panel service.
                case 60:
                    {
                        PanelService panelService = app.panelRepository();
                        return (T) new app.telmetix.hilt.TelmeTixViewModel(panelService);
                    }
                // Case 64 appears before 61 in the switch, which has no effect, because Java picks
                // the label equal to the id regardless of order. The inbox view model wraps the
                // result of createUserMessagesRepository in a MessageRepository.
                case 64:
                    return (T) new app.inbox.CrowInboxViewModel(new messages.MessageRepository(AppComponent.createUserMessagesRepository(app)));
                // Returns a factory, not a view model. The factory captures this provider, and
                // each create call builds a new PermanentUserDetailViewModel with new use cases,
                // reading AppComponent at the time create runs.
                case 61:
                    return (T) new com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel.IViewModelFactory() {
                        @Override
                        public final com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel create(PermanentUserDetailModel model) {
                            // SwitchingProvider.this reaches the enclosing provider from inside
                            // the anonymous class.
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            AppComponent permanentUserApp = provider.applicationComponent.appComponent;
                            PeopleRepository panelRepository = AppComponent.getPanelRepository(permanentUserApp);
                            CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(permanentUserApp.dispatcherModule);
                            // The model passed to create goes to the view model first, followed by
                            // this use case.
                            PermanentUserUseCase permanentUserUseCase = new PermanentUserUseCase(panelRepository, dispatcher);
                            ApplicationComponent viewModelComponent = provider.applicationComponent;
                            AppComponent accessApp = viewModelComponent.appComponent;
                            PanelService accessPanelService = accessApp.panelRepository();
                            PeopleRepository accessPanelRepository = AppComponent.getPanelRepository(accessApp);
                            CoroutineDispatcher accessDispatcher = ServiceProviderModule.provideDependency(accessApp.dispatcherModule);
                            // PermanentUserDependencies, EditPermanentUserDependencies and
                            // PinDependencies each take a panel service, a people repository and a
                            // dispatcher of their own.
                            PermanentUserDependencies userAccessUseCase = new PermanentUserDependencies(accessPanelService,
                                    accessPanelRepository, accessDispatcher);
                            AppComponent usersApp = viewModelComponent.appComponent;
                            PanelService usersPanelService = usersApp.panelRepository();
                            PeopleRepository usersPanelRepository = AppComponent.getPanelRepository(usersApp);
                            CoroutineDispatcher usersDispatcher = ServiceProviderModule.provideDependency(usersApp.dispatcherModule);
                            EditPermanentUserDependencies deviceUsersUseCase = new EditPermanentUserDependencies(usersPanelService,
                                    usersPanelRepository, usersDispatcher);
                            AppComponent detailsApp = viewModelComponent.appComponent;
                            RealTranslationService userDetailsUseCase = detailsApp.createTranslationsRepository();
                            AppComponent pinApp = viewModelComponent.appComponent;
                            PanelService pinPanelService = pinApp.panelRepository();
                            PeopleRepository pinPanelRepository = AppComponent.getPanelRepository(pinApp);
                            CoroutineDispatcher pinDispatcher = ServiceProviderModule.provideDependency(pinApp.dispatcherModule);
                            PinDependencies userPinUseCase = new PinDependencies(pinPanelService, pinPanelRepository,
                                    pinDispatcher);
                            AppComponent keyTagApp = viewModelComponent.appComponent;
                            PanelService keyTagPanelService = keyTagApp.panelRepository();
                            // createTagRepository reads demo mode when create runs, so the key tag
                            // source is chosen per view model, not when the factory was made.
                            ServiceHolder keyTagHolder = viewModelComponent.createTagRepository();
                            CoroutineDispatcher keyTagDispatcher = ServiceProviderModule.provideDependency(keyTagApp.dispatcherModule);
                            AssignKeyTagUseCase assignKeyTagUseCase = new AssignKeyTagUseCase(keyTagPanelService, keyTagHolder,
                                    keyTagDispatcher);
                            // provider.appComponent and viewModelComponent.appComponent are the
                            // same object, so the tracking util comes from the same graph as
                            // everything else here.
                            TrackingCallback trackingUtil = provider.appComponent.trackingUtilProvider.get();
                            // Constructor order: model, permanent user, access, edit,
                            // translations, pin, key tag assignment, tracking util.
                            return new com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel(model, permanentUserUseCase,
                                    userAccessUseCase, deviceUsersUseCase, userDetailsUseCase, userPinUseCase,
                                    assignKeyTagUseCase, trackingUtil);
                        }
                    };
                // Returns the key tag pairing factory. Each create builds a new
                // KeyTagsPairingViewModel for the given serial number.
                case 62:
                    return (T) new KeyTagsPairingViewModel.Factory() {
                        @Override
                        public final KeyTagsPairingViewModel create(String serialNumber) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // createTagRepository is called twice. The first holder is unwrapped
                            // with getService and cast to KeyTagRepository for the view model; the
                            // second stays wrapped for CheckKeyTagUseCase. Outside demo mode these
                            // are two separate Retrofit proxies.
                            ServiceHolder loaderHolder = provider.applicationComponent.createTagRepository();
                            KeyTagRepository keyTagsLoader = (KeyTagRepository) loaderHolder.getService();
                            ApplicationComponent viewModelComponent = provider.applicationComponent;
                            AppComponent detailsApp = viewModelComponent.appComponent;
                            PanelService panelService = detailsApp.panelRepository();
                            ServiceHolder detailsHolder = viewModelComponent.createTagRepository();
                            CoroutineDispatcher dispatcher = ServiceProviderModule.provideDependency(detailsApp.dispatcherModule);
                            CheckKeyTagUseCase keyTagDetailsUseCase = new CheckKeyTagUseCase(panelService, detailsHolder,
                                    dispatcher);
                            AppComponent sessionApp = provider.appComponent;
                            Login login = sessionApp.login();
                            TrackingCallback trackingUtil = sessionApp.trackingUtilProvider.get();
                            // The serial number passed to create comes first, before the loader,
                            // the details use case, the login and the tracking util.
                            return new KeyTagsPairingViewModel(serialNumber, keyTagsLoader, keyTagDetailsUseCase, login, trackingUtil);
                        }
                    };
                // Returns the locks factory. Each create builds a new LocksViewModel; only the
                // boolean varies between calls.
                case 63:
                    return (T) new com.selvozo.crow.home.products.locks.LocksViewModel.Factory() {
                        @Override
                        public final com.selvozo.crow.home.products.locks.LocksViewModel create(boolean enabled) {
                            // The argument order is the view model's constructor order. The flag
                            // comes first, then the component's shared SavedStateHandle and the
                            // panel service.
                            SwitchingProvider provider = SwitchingProvider.this;
                            // createLoginRepository yields a LocksRepository, as in case 26, and
                            // createTranslationsRepository is called anew for each view model.
                            return new com.selvozo.crow.home.products.locks.LocksViewModel(enabled,
                                    provider.applicationComponent.savedStateHandle, provider.appComponent.panelRepository(),
                                    AppComponent.createLoginRepository(provider.appComponent), provider.appComponent.createTranslationsRepository());
                        }
                    };
                // Only ids outside 0 to 64 reach this branch, since every id in that range has a
                // case. The AssertionError carries the id.
                default:
                    throw new AssertionError(providerId);
            }
        }
    }

    public static final class Constants {
        public static final int DEFAULT_SIZE = 0;
    }
}
