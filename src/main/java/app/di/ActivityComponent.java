/*
 * Fills the injected fields of each screen from the app-level component: most screens get the
 * shared base set followed by their own extras, while the chat, Crow and start screens get short
 * sets of their own. Values come from AppComponent getters, its static create helpers, or provider
 * get() calls made at the moment of injection. The two public create methods build a repository or
 * use case per call, and createLoginModel picks its data source from the demo flag as it stands
 * then. Builders for view model, fragment and view components, and the view model key map, are
 * also made here, each new per call, passing appComponent and serviceComponent downward.
 */
package app.di;

import app.repository.SignUpRepository;
import app.inject.BaseAccountActivity;
import app.ui3.ConfigProvider;
import app.password.ChangePasswordRepository;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import preferences.DemoPreferences;
import domain.core.LogoutUseCase;
import app.di.module.ServiceProviderModule;
import app.ui.components.PanelUserApi;
import app.panel.user.PanelUserRepository;
import sector.api.PanelUserService;
import com.selvozo.chatbot.presentation.view.AccountChatActivity;
import com.selvozo.crow.CrowActivity;
import com.selvozo.data.network.apis.PanelUserNetworkDataSource;
import com.selvozo.models.Login;
import com.selvozo.tc.ui.BackportSettingsActivity;
import com.selvozo.tc.ui.DiyInfoActivity;
import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.LoaderLongRunningActivity;
import com.selvozo.tc.ui.PasswordActivity;
import com.selvozo.tc.ui.TermsActivity;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.account.ChangePasswordActivity;
import com.selvozo.tc.ui.account.InvoicesActivity;
import com.selvozo.tc.ui.components.ComponentList;
import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.panels.PanelListActivity;
import com.selvozo.tc.ui.registration.Step1Activity;
import com.selvozo.tc.ui.photo.TakePhotoActivity;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;
import com.selvozo.tc.ui.settings.evdavo.EvdavoSettingsActivity;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;
import com.selvozo.ui.start.StartActivity;

/**
 * Injector for activities and screens. Each inject method copies the same ten base fields from
 * appComponent, then adds any extras that screen needs. Each SignUpRepository is built new per
 * call and is never shared between screens.
 */
public final class ActivityComponent extends BaseActivity {

    /**
     * The same reference is handed to ComponentHolder in fragmentComponentBuilder, so holders created
     * here point back to this component.
     */
    public final ActivityComponent self = this;

    /**
     * Source of every dependency handed out here; the screen methods and both create methods read
     * only this component, so changing what a screen receives means changing AppComponent's
     * getters, providers or static helpers.
     */
    public final AppComponent appComponent;

    /**
     * Not read by any injection method; it is only passed on to the PreferenceDao builders and to
     * ComponentHolder, so the components built below share the same service-level parent as this
     * one.
     */
    public final ServiceComponent serviceComponent;

    /**
     * Both parents are stored without checks; a null appComponent would surface only as a
     * NullPointerException at the first inject call, and a null serviceComponent only once a
     * builder passes it on.
     */
    public ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * Base set plus passwordLoaderHolder, a ChangePasswordRepository built here from the
     * credentials provider's current value and a login.
     */
    @Override
    public final void injectActivity(ChangePasswordActivity activity) {
        // The base assignments that follow keep one order in every method that uses them, and any
        // extras come after, so a screen-specific line that reuses a base field name overwrites
        // the base value, as the Step1Activity branch does with repository.
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        // A new SignUpRepository is built on each injection, so two screens never hold the same
        // instance even when given the same account service.
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        // The last three base fields come from provider get() calls made at injection time, so
        // whether two screens share an instance depends on how those providers are scoped in
        // AppComponent, not on this class.
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        // A second login() call supplies the repository's login apart from the field set above.
        activity.passwordLoaderHolder = new ChangePasswordRepository(appComponent.credentialsRepositoryProvider.get(), appComponent.login());
    }

    /**
     * Receives the base set and nothing more; the same holds for the UserDetails, PanelList,
     * WizardQuestion2, BackportSettings, WizardDirections, Smartplug and Evdavo settings methods,
     * so adding a base field means editing each of these along with the ones that add extras.
     */
    @Override
    public final void injectActivity(InvoicesActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    /**
     * Base set plus accountSupport, a new LogoutUseCase from createSettingsModel, so the
     * credentials, cache handler and crash reporting providers are read at the moment this screen
     * is injected.
     */
    @Override
    public final void injectActivity(AccountActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.accountSupport = createSettingsModel();
    }

    /**
     * Injects any BaseAccountActivity routed here; after the base set, a Step1Activity also gets a
     * stop-demo callback and a replacement repository, while any other subclass ends with the base
     * set only.
     */
    @Override
    public final void run(BaseAccountActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        // The registration's first step, opened from the demo, ends demo mode when it shows: demo mode
        // off and the managed cache's providers anew (as the demo's start and logout renew them), so
        // the panel repository built from the demo services is built again from the network sources.
        // It signs up on the backend, while the demo's account service stands in as long as demo mode is on.
        if (activity instanceof Step1Activity) {
            // The preferences and the cache handler are fetched now, during injection, and
            // captured by the callback; invoking it later acts on these two objects, not on
            // whatever the getter and provider would return at that time.
            DemoPreferences demoPreferences = appComponent.demoPreferences();
            app.di2.DaggerHistoryComponent handler = appComponent.managedCacheHandlerProvider.get();
            ((Step1Activity) activity).stopDemoModeUseCase = () -> {
                demoPreferences.setLoggedIn(false);
                handler.setProviders(new app.di2.DaggerHistoryComponent(handler.getParent()).getProviders());
                return kotlin.Unit.INSTANCE;
            };
            // Replaces the base repository assigned a few lines earlier, so this line must stay
            // after the base set; it draws its account source from accountDataSourceProvider.get()
            // rather than accountDataSource().
            activity.repository = new SignUpRepository(appComponent.accountDataSourceProvider.get());
        }
    }

    @Override
    public final void injectUserDetails(UserDetailsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    @Override
    public final void injectActivity(PanelListActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    /**
     * Only the tracking utility is set; none of the base fields are assigned for this screen.
     */
    @Override
    public final void inject(AccountChatActivity activity) {
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
    }

    @Override
    public final void inject(WizardQuestion2Activity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    /**
     * Sets six fields in its own order, including a crash reporting service that no other screen
     * method assigns directly; createAppPreferences and the repository fields such as
     * settingsRepository and repository are not touched.
     */
    @Override
    public final void injectCrowActivity(CrowActivity activity) {
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.crashReportingService = appComponent.crashReportingServiceProvider.get();
        activity.login = appComponent.login();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
    }

    /**
     * Base set plus peopleRepostory, filled from the static createEmailVerificationRepository
     * helper; WizardContactsActivity gets a result of the same helper under peopleRepository.
     */
    @Override
    public final void inject(WizardEditContactActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.peopleRepostory = AppComponent.createEmailVerificationRepository(appComponent);
    }

    /**
     * Base set plus loginModel from createLoginModel, so the demo-mode check that chooses the
     * panel user data source runs during this injection.
     */
    @Override
    public final void inject(LoaderLongRunningActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.loginModel = createLoginModel();
    }

    /**
     * Base set plus branding; with DiyInfoActivity and StartActivity it is one of three screens
     * given the branding provider's value.
     */
    @Override
    public final void inject(LegacyDalsaTroActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        appComponent.panelRepository();
        activity.branding = appComponent.brandingProvider.get();
    }

    /**
     * The base set is assigned on a ComponentList the same way as on the activities, so these
     * fields must exist on that type as well.
     */
    @Override
    public final void injectComponentList(ComponentList componentList) {
        AppComponent.createAppPreferences(appComponent);
        componentList.login = appComponent.login();
        componentList.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        componentList.repository = new SignUpRepository(appComponent.accountDataSource());
        componentList.accountRepository = appComponent.sessionRepository();
        componentList.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        componentList.translationService = appComponent.createTranslationsRepository();
        componentList.trackingUtil = appComponent.trackingUtilProvider.get();
        componentList.legacyFeature = appComponent.legacyFeatureProvider.get();
        componentList.backportInterface = appComponent.cameraStorageProvider.get();
        // Only this screen and DiyInfoActivity receive the panel data source.
        componentList.panelService = appComponent.panelDataSource();
    }

    @Override
    public final void inject(PasswordActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        // This screen gets its own panel user repository, built the same way as in
        // LoaderLongRunningActivity.
        activity.commandRepository = createLoginModel();
    }

    /**
     * Uses none of the base set: it gets crypto, translation, branding and tracking values, web
     * login and logout launchers, and a ConfigProvider built here with argument 1.
     */
    @Override
    public final void injectStartActivity(StartActivity activity) {
        activity.viewHooks = appComponent.cryptoServiceProvider.get();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.branding = appComponent.brandingProvider.get();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.webLoginWrapper = appComponent.loginLauncherProvider.get();
        activity.webLogoutWrapper = appComponent.logoutLauncherProvider.get();
        activity.loginUtils = new ConfigProvider(1);
        // The provider itself is stored rather than a value from it, so the activity obtains
        // widget callbacks by calling get() when it needs them, each call following that
        // provider's scoping.
        activity.bindingComponentProvider = appComponent.widgetCallbacksProvider;
    }

    @Override
    public final void inject(DiyInfoActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        appComponent.panelRepository();
        // This is the only screen that receives both the panel data source and branding.
        activity.panelService = appComponent.panelDataSource();
        activity.branding = appComponent.brandingProvider.get();
    }

    /**
     * backportInterface and homeCameraStorage come from two separate get() calls on
     * cameraStorageProvider; they are the same object only if that provider returns one instance.
     */
    @Override
    public final void injectValdelixActivity(ValdelixActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.homeCameraStorage = appComponent.cameraStorageProvider.get();
    }

    @Override
    public final void run(BackportSettingsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    /**
     * Base set plus lockPresenter from the static createLoginRepository helper on AppComponent,
     * not from this class's createLoginModel.
     */
    @Override
    public final void injectLockSettingsActivity(LockSettingsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.lockPresenter = AppComponent.createLoginRepository(appComponent);
    }

    @Override
    public final void inject(TakePhotoActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        // panelRepository and photoRepository are set after the base fields, so they can be read
        // once this method returns.
        activity.panelRepository = appComponent.panelRepository();
        activity.photoRepository = AppComponent.createManagedCacheComponent(appComponent);
    }

    /**
     * Injects the given ScheduledChangeContact like the screen methods: base set, then
     * plannedInstallRepository from its provider.
     */
    @Override
    public final void onContactSelected(ScheduledChangeContact contact) {
        AppComponent.createAppPreferences(appComponent);
        contact.login = appComponent.login();
        contact.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        contact.repository = new SignUpRepository(appComponent.accountDataSource());
        contact.accountRepository = appComponent.sessionRepository();
        contact.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        contact.translationService = appComponent.createTranslationsRepository();
        contact.trackingUtil = appComponent.trackingUtilProvider.get();
        contact.legacyFeature = appComponent.legacyFeatureProvider.get();
        contact.backportInterface = appComponent.cameraStorageProvider.get();
        contact.plannedInstallRepository = appComponent.plannedInstallationRepositoryProvider.get();
    }

    @Override
    public final void inject(TermsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        appComponent.panelRepository();
    }

    @Override
    public final void inject(WizardDirectionsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    @Override
    public final void inject(WizardContactsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
        activity.peopleRepository = AppComponent.createEmailVerificationRepository(appComponent);
    }

    @Override
    public final void onActivityReady(SmartplugSettingsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    @Override
    public final void injectActivity(EvdavoSettingsActivity activity) {
        AppComponent.createAppPreferences(appComponent);
        activity.login = appComponent.login();
        activity.settingsRepository = AppComponent.createDataSyncRepository(appComponent);
        activity.repository = new SignUpRepository(appComponent.accountDataSource());
        activity.accountRepository = appComponent.sessionRepository();
        activity.twoFactorAuthService = appComponent.twoFactorAuthDataSource();
        activity.translationService = appComponent.createTranslationsRepository();
        activity.trackingUtil = appComponent.trackingUtilProvider.get();
        activity.legacyFeature = appComponent.legacyFeatureProvider.get();
        activity.backportInterface = appComponent.cameraStorageProvider.get();
    }

    /**
     * A new PreferenceDao per call, carrying both parent components; nothing is cached, so two
     * calls yield two independent builders.
     */
    @Override
    public final PreferenceDao getViewModelComponentBuilder() {
        return new PreferenceDao(appComponent, serviceComponent);
    }

    /** Keys of the view models known to this component, looked up by class name. */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 64 is only a capacity hint: 65 entries follow, and the builder grows past the hint as
        // needed.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(64);
        // Every entry maps to this same Boolean.TRUE.
        Boolean known = Boolean.TRUE;
        // Keys are fully qualified class names as strings, not Class objects; the raw builder type
        // lets them into a map declared with Class keys. Names that differ only by package or
        // letter case, such as the two HistoryViewModel entries or the evdavo pair, are distinct
        // keys.
        builder.put("app.account.AccountChangePasswordViewModel", known);
        builder.put("chatviewmodel.ChatViewModel", known);
        builder.put("account.ui.AccountViewModel", known);
        builder.put("com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailViewModel", known);
        builder.put("com.selvozo.crow.account.presentation.ui.invoices.AccountInvoicesViewModel", known);
        builder.put("com.selvozo.tc.ui.account.AccountViewModel", known);
        builder.put("planned.viewmodel.AddContactViewModel", known);
        builder.put("app.wifi.addmanually.AddWiFiManuallyViewModel", known);
        builder.put("app.ui.users.AppUsersViewModel", known);
        builder.put("com.selvozo.crow.home.settings.appearance.AppearanceSettingsViewModel", known);
        builder.put("app.automation.rules3.AutomationRulesViewModel", known);
        builder.put("app.automation.rules4.AutomationRulesViewModel", known);
        builder.put("app.automation.tips.AutomationTipsViewModel", known);
        builder.put("camera.rules.CameraRulesViewModel", known);
        builder.put("app.cameras.CamerasViewModel", known);
        builder.put("app.disarm.ui.CheckPanelIsDisarmedViewModel", known);
        builder.put("com.selvozo.crow.home.products.doorswindows.chime.ChimeViewModel", known);
        builder.put("viewmodel.FeedbackViewModel", known);
        builder.put("app.valdelix.ValdelixViewModel", known);
        builder.put("emailverified.EmailNotVerifiedViewModel", known);
        builder.put("rating.InAppRatingViewModel", known);
        builder.put("app.eventlist.HistoryViewModel", known);
        builder.put("app.history.viewmodel.HistoryViewModel", known);
        builder.put("homescreen.HomeViewModel", known);
        builder.put("com.selvozo.crow.home.products.humidity.HumidityViewModel", known);
        builder.put("zenvelix.viewmodel.ZenveLixViewModel", known);
        builder.put("com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel", known);
        builder.put("app.keytags2.KeyTagsPairingViewModel", known);
        builder.put("app.allefen.AlleFenViewModel", known);
        builder.put("com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel", known);
        builder.put("com.selvozo.crow.home.products.locks.LocksViewModel", known);
        builder.put("app.magnets.MagnetsViewModel", known);
        builder.put("app.notifications.ui.NotificationSettingsViewModel", known);
        builder.put("onboarding.completed.OnBoardingCompletedViewModel", known);
        builder.put("panels.ui.PanelSelectionViewModel", known);
        builder.put("com.selvozo.crow.onboarding.directions.OnBoardingDirectionsViewModel", known);
        builder.put("com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionViewModel", known);
        builder.put("app.onboarding.welcome.OnBoardingWelcomeViewModel", known);
        builder.put("evdavo.EvdavoViewModel", known);
        builder.put("galretra.PeopleSharedViewModel", known);
        builder.put("planned.viewmodel.PlannedInstallationViewModel", known);
        builder.put("app.daldenix.ProductsViewModel", known);
        builder.put("app.panel2.WorkingPanelViewModel", known);
        builder.put("app.bramenia.BrameNiaSettingsViewModel", known);
        builder.put("app.arming.bramenia.BrameNiaViewModel", known);
        builder.put("com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsViewModel", known);
        builder.put("app.hilt.SettingsViewModel", known);
        builder.put("app.settings.ui.SettingsViewModel", known);
        builder.put("evdavo.EvdaVoViewModel", known);
        builder.put("onboarding.contacts.OnBoardingContactsViewModel", known);
        builder.put("com.selvozo.crow.dialog.smscode.SmsCodeViewModel", known);
        builder.put("com.selvozo.ui.start.StartActivityViewModel", known);
        builder.put("app.temperaturealert.ui.TemperatureAlertSettingsViewModel", known);
        builder.put("app.temperature.details.TemperatureDetailsViewModel", known);
        builder.put("com.selvozo.crow.home.products.temperatures.TemperatureViewModel", known);
        builder.put("com.selvozo.crow.dialog.terms.TermsViewModel", known);
        builder.put("viewmodels.PanelViewModel", known);
        builder.put("home.viewmodel.UserViewModel", known);
        builder.put("dalsatro.DalsaTroViewModel", known);
        builder.put("app.dalsatro.ui.VideoPrivacySettingsViewModel", known);
        builder.put("com.selvozo.crow.home.products.video.VideoViewModel", known);
        builder.put("wifi.overview.viewmodel.WiFiOverviewViewModel", known);
        builder.put("app.settings.wifi.WifiViewModel", known);
        builder.put("app.telmetix.hilt.TelmeTixViewModel", known);
        builder.put("app.inbox.CrowInboxViewModel", known);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so adding a name
        // already in the list fails when this method runs, not when the code compiles.
        ImmutableMap map = builder.buildOrThrow();
        // LazyClassKeyMap matches a Class lookup against these names, so the view model classes do
        // not have to be loaded to build the map.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Rebuilds the key map and a new PreferenceDao on every call; Hilt's factory uses the keys to
     * tell which view models it creates and the builder to create their component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> knownClassMap = getViewModelKeys();
        PreferenceDao builder = new PreferenceDao(appComponent, serviceComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(knownClassMap, builder);
    }

    /**
     * Builds a new LogoutUseCase per call from six values, each provider read at this moment; the
     * dispatcher comes from ServiceProviderModule applied to appComponent's dispatcherModule.
     */
    public LogoutUseCase createSettingsModel() {
        return new LogoutUseCase(appComponent.credentialsRepositoryProvider.get(), appComponent.demoPreferences(), appComponent.managedCacheHandlerProvider.get(), appComponent.getRepository(), appComponent.crashReportingServiceProvider.get(), ServiceProviderModule.provideDependency(appComponent.dispatcherModule));
    }

    public PanelUserRepository createLoginModel() {
        DemoPreferences demoModeStore = appComponent.demoPreferences();
        // The network source is taken from its provider before the demo check, so that provider is
        // called in demo mode too.
        PanelUserNetworkDataSource networkDataSource = appComponent.panelUserDataSourceProvider.get();
        // In demo mode the network data source is replaced by a local one.
        PanelUserService dataSource = demoModeStore.isDemoMode() ? new PanelUserApi(4) : networkDataSource;
        Login login = appComponent.login();
        // The repository keeps whichever source was chosen above; a later switch of demo mode
        // affects only repositories built after it, so a screen injected in demo mode keeps its
        // PanelUserApi.
        return new PanelUserRepository(dataSource, login);
    }

    /**
     * A new holder per call, keeping this component through self; Hilt sets the fragment through
     * fragment(...) before calling build.
     */
    @Override
    public final ComponentHolder fragmentComponentBuilder() {
        return new ComponentHolder(appComponent, serviceComponent, self);
    }

    /**
     * Only appComponent is set on the wrapper; unlike the fragment builder, it receives no service
     * or activity component.
     */
    @Override
    public final AppComponentWrapper viewComponentBuilder() {
        AppComponentWrapper wrapper = new AppComponentWrapper();
        wrapper.appComponent = appComponent;
        return wrapper;
    }

    /**
     * Holds one constant, INDEX, set to 0.
     */
    public static final class Ids {

        public static final int INDEX = 0;
    }
}
