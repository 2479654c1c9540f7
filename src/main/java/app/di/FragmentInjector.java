/*
 * Fills the injectable fields of many fragments and dialogs with services taken mostly from an
 * application component and, in one place, from an activity component. Each inject method writes
 * directly into public fields of the fragment it receives. Most set a translation service from
 * createTranslationsRepository, and many add provider values such as tracking, branding, login or
 * locale. Fragments that build view models from runtime arguments get a factory object instead.
 * The constructor prepares fifteen such factories lazily through SwitchingProvider, keyed by
 * integer id and cached, and each factory assembles a new view model with its collaborators on
 * every create call.
 */
package app.di;

import app.inject.BaseFlowFragment;
import app.inject.PasswordAccountDialog;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.di.module.ServiceProviderModule;
import app.disarm.ui.CheckPanelIsDisarmedDialogFragment;
import app.hilt.fragment.ArmDialogFragment;
import app.hilt.fragment.PinEntryFragment;
import app.ui.hilt.NotificationDialogFragment;
import app.screen.BaseFragment;
import app.error.dialog.NoConnectionErrorFragment;
import app.zalvivio.PinCodeDialogFragment;
import app.automation.dialog.AutomationRuleDialogFragment;
import app.panel.ChangeDirectionsUseCase;
import app.panel.ChangePanelNameUseCase;
import app.panel.PanelRepositoryAdapter;
import app.panel.LayoutNodeSet;
import app.live.viewmodel.LiveAppViewModel;
import app.live.viewmodel.LiveAppViewModelFactory;
import app.tracking.PanelTrackingReporter;
import app.tracking.UserTrackingReporter;
import app.planned.usecase.GetTimeSlotsUseCase;
import app.locks.LockEventUseCase;
import app.locks.LockUseCase;
import app.locks.LockDependencies;
import app.repository.PanelService;
import app.repository.PeopleRepository;
import app.repository.ValidatedSmsCode;
import emailverified.EmailNotVerifiedFragment;
import automation.ui.AutomationBaseFragment;
import automation.tips.AutomationTipsDialogFragment;
import wifi.connect.ConnectParams;
import reflection.cache.ReviewPromptingCache;
import ui.connectloader.ConnectingLoaderViewModel;
import ui.connectloader.ConnectingLoaderViewModelFactory;
import disconnect.LoadingDialogViewModel;
import disconnect.LoadingDialogViewModelFactory;
import pin.viewmodel.PinCodeViewModel;
import pin.viewmodel.PinCodeViewModelFactory;
import planned.viewmodel.TimeSlotsViewModel;
import planned.viewmodel.TimeSlotsViewModelFactory;
import galretra.GalreTraUpdater;
import site.SiteRepository;
import panelservice.PanelServiceProvider;
import repositories.RepositoryHolder;
import messages.MessageRepository;
import usecases.PhonePrefixUseCase;
import usecases.ContactUseCase;
import app.flags.FeatureFlagsRepository;

import com.selvozo.crow.account.presentation.ui.delete.AccountDeleteSuccessFragment;
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment;
import com.selvozo.crow.account.presentation.ui.information.AccountInformationFragment;
import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailFragment;
import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoicesFragment;
import com.selvozo.crow.account.presentation.ui.password.AccountChangePasswordFragment;
import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog;
import com.selvozo.crow.dialog.error.NoConnectionErrorDialog;
import com.selvozo.crow.dialog.smscode.SmsCodeDialog;
import com.selvozo.crow.dialog.terms.TermsDialog;
import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment;
import com.selvozo.crow.feedback.ui.FeedbackFragment;
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment;
import com.selvozo.crow.home.CrowHomeFragment;
import com.selvozo.crow.home.inbox.CrowInboxFragment;
import com.selvozo.crow.home.inbox.message.CrowMessageFragment;
import com.selvozo.crow.home.inbox.message.MessageViewModel;
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment;
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment;
import com.selvozo.crow.home.zenvelix.permanent.list.ui.JupiterPermanentUserListFragment;
import com.selvozo.crow.home.daldenix.DaldeNixFragment;
import com.selvozo.crow.home.nosystems.NoSystemFragment;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;
import com.selvozo.crow.home.people.contacts.ContactUsersListViewModel;
import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment;
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactViewModel;
import com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment;
import com.selvozo.crow.home.people.models.ContactUserItemModel;
import com.selvozo.crow.home.people.models.ContactUsersModel;
import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment;
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment;
import com.selvozo.crow.home.products.cameras.CamerasArmDialogFragment;
import com.selvozo.crow.home.products.cameras.CamerasFragment;
import com.selvozo.crow.home.products.cameras.displaysnapshot.DisplaySnapshotFragment;
import com.selvozo.crow.home.products.cameras.displaysnapshot.SnapshotViewModel;
import com.selvozo.crow.home.products.cameras.fullscreenimage.FullScreenImageFragment;
import com.selvozo.crow.home.products.cameras.fullscreenimage.FullScreenImageViewModel;
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotFragment;
import com.selvozo.crow.home.products.doorswindows.MagnetsFragment;
import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment;
import com.selvozo.crow.home.products.doorswindows.chime.ChimeFragment;
import com.selvozo.crow.home.products.humidity.HumidityFragment;
import com.selvozo.crow.home.products.humidity.HumidityOrderingDialogFragment;
import com.selvozo.crow.home.products.humidity.HumiditySettingsFragment;
import com.selvozo.crow.home.products.humidity.PlaceHumidityFragment;
import com.selvozo.crow.home.products.locks.LocksFragment;
import com.selvozo.crow.home.products.locks.settings.LocksSettingsViewModel;
import com.selvozo.crow.home.products.evdavo.EvdaVoFragment;
import com.selvozo.crow.home.products.evdavo.settings.SmartPlugSettingsFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureOrderingDialogFragment;
import com.selvozo.crow.home.products.temperatures.TemperatureSettingsFragment;
import com.selvozo.crow.home.products.temperatures.details.TemperatureDetailsFragment;
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertLocationDialogFragment;
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertSettingsDialogFragment;
import com.selvozo.crow.home.products.video.VideoFragment;
import com.selvozo.crow.home.products.video.rules.CameraRulesFragment;
import com.selvozo.crow.home.propertypanel.telmetix.TelmeTixFragment;
import com.selvozo.crow.home.settings.SettingsFragment;
import com.selvozo.crow.home.settings.appearance.AppearanceSettingsFragment;
import com.selvozo.crow.home.settings.location.LocationAndDirectionsSettingsFragment;
import com.selvozo.crow.home.settings.location.LocationAndDirectionsSettingsViewModel;
import com.selvozo.crow.home.settings.notifications.NotificationSettingsFragment;
import com.selvozo.crow.home.settings.property.PropertyNameSettingsFragment;
import com.selvozo.crow.home.settings.property.PropertyNameSettingsViewModel;
import com.selvozo.crow.home.settings.property.PropertySettingsFragment;
import com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsFragment;
import com.selvozo.crow.home.settings.bramenia.BrameNiaSettingsFragment;
import com.selvozo.crow.home.settings.dalsatro.VideoPrivacySettingsFragment;
import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyFragment;
import com.selvozo.crow.home.settings.wifi.ConnectingLoaderFragment;
import com.selvozo.crow.home.settings.wifi.DisconnectingLoaderFragment;
import com.selvozo.crow.home.settings.wifi.WiFiSettingsOverviewFragment;
import com.selvozo.crow.onboarding.completed.OnBoardingCompletedFragment;
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactViewModel;
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment;
import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsFragment;
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment;
import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;
import com.selvozo.crow.pin.presentation.model.PinEvent;
import com.selvozo.crow.planned.presentation.ui.fragment.AddContactFragment;
import com.selvozo.crow.planned.presentation.ui.fragment.PlannedInstallationFragment;
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotsFragment;
import com.selvozo.models.Lock;
import com.selvozo.models.LockOrdering;
import com.selvozo.models.people.ContactPerson;
import com.selvozo.models.product.ProductType;
import com.selvozo.tc.ui.helpcenter.HelpCenterFragment;
import com.selvozo.tc.ui.home.history.HistoryFragment;
import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;
import com.selvozo.tc.ui.home.panel.PanelFragment;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.PanelSettingsFragment;
import com.selvozo.tc.ui.settings.SecurityQuestion1Fragment;
import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;
import com.selvozo.tc.ui.settings.users.AppUsersFragment;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment;
import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

import dagger.internal.Provider;

import java.util.List;

/**
 * All fields are final and set only in the constructor, and the inject methods only read them. The
 * injector keeps no per-fragment data, so one instance can fill any number of fragments. Passing a
 * null fragment to any inject method fails with a NullPointerException at its first field write.
 */
public final class FragmentInjector extends BaseScreen {
    /**
     * Source of nearly every injected value. The inject methods read it directly, and
     * SwitchingProvider reads it through its fragmentInjector reference. That reference reaches
     * this same object, because the constructor passes the same component to both.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level component, read in only two places: injectNoSystem, for its logout use case,
     * and getHiltInternalFactoryFactory, which returns that component's factory unchanged.
     */
    public final ActivityComponent moduleComponent;
    /**
     * This and the fourteen provider fields below each wrap a SwitchingProvider whose id selects
     * the factory type built in SwitchingProvider.get. The declaration order here differs from the
     * id order, so map a field to its case through the constructor. This field is id 0, the inbox
     * message factory used by injectCrowMessageFragment.
     */
    public final Provider<MessageViewModel.Factory> inboxMessageFactory;
    /**
     * Id 1. Its factory creates ContactUsersListViewModel from two flows and a panel updater
     * supplied by the caller; the component supplies the remaining two constructor arguments.
     */
    public final Provider<ContactUsersListViewModel.Factory> contactUsersListFactory;
    /**
     * Id 2. Handed to AddContactDialogJupiterFragment. Its create takes a mutable result flow and
     * a permissions state flow.
     */
    public final Provider<ContactAddViewModel.ContactAddViewModelCreator> addContactFactory;
    /**
     * Id 3. Handed to EditContactDialogJupiterFragment. Its create builds two separate phone
     * prefix use cases for every view model; see case 3 in SwitchingProvider.get.
     */
    public final Provider<EditContactViewModel.AssistedFactory> editContactFactory;
    /**
     * Id 6. This one factory instance goes to both HumiditySettingsFragment and
     * TemperatureSettingsFragment. Each view model it creates takes a ProductType as its first
     * argument.
     */
    public final Provider<LiveAppViewModelFactory> productTypeFactory;
    /**
     * Id 8. Handed to LocationAndDirectionsSettingsFragment. Its create takes one string setting.
     */
    public final Provider<LocationAndDirectionsSettingsViewModel.ViewModelFactory> locationSettingsFactory;
    /**
     * Id 7. Used only by the products-package LocksSettingsFragment in injectProductLocksSettings.
     * The tc LocksSettingsFragment does not receive it.
     */
    public final Provider<LocksSettingsViewModel.Factory> locksSettingsFactory;
    /**
     * Id 5. The only value FullScreenImageFragment receives from this injector.
     */
    public final Provider<FullScreenImageViewModel.Factory> fullScreenImageFactory;
    /**
     * Id 13. Handed to PinCodeDialogFragment. Each view model it creates gets a lock event use
     * case built from scratch.
     */
    public final Provider<PinCodeViewModelFactory> pinFactory;
    /**
     * Id 14. Holds the TimeSlotsViewModelFactory that injectTimeSlots hands to TimeSlotsFragment.
     */
    public final Provider<TimeSlotsViewModelFactory> toggleFactory;

    /**
     * Id 9. Handed to PropertyNameSettingsFragment, which stores it in a field named
     * permanentUserAddViewModelFactory.
     */
    public final Provider<PropertyNameSettingsViewModel.PropertyNameViewModelCreator> propertySettingsFactory;
    /**
     * Id 4. Handed to DisplaySnapshotFragment. Its create takes four strings.
     */
    public final Provider<SnapshotViewModel.SnapshotViewModelCreator> displaySnapshotFactory;
    /**
     * Id 12. Handed to OnBoardingAddContactDialogFragment. Its create takes the contact type.
     */
    public final Provider<OnBoardingAddContactViewModel.Factory> onBoardingAddContactFactory;
    /**
     * Id 10. Holds the ConnectingLoaderViewModelFactory handed to ConnectingLoaderFragment.
     */
    public final Provider<ConnectingLoaderViewModelFactory> bluetoothFactory;
    /**
     * Id 11. Holds the LoadingDialogViewModelFactory handed to DisconnectingLoaderFragment.
     */
    public final Provider<LoadingDialogViewModelFactory> loaderFactory;

    /**
     * Stores the two components before creating any provider. The providers keep a reference to
     * this injector but read nothing from it until their get runs, so constructing the injector
     * builds no factory and no view model.
     */
    public FragmentInjector(AppComponent appComponent, ServiceComponent service, ActivityComponent module) {
        // The same appComponent object is later passed to every SwitchingProvider. That is why
        // case code reading either appComponent or fragmentInjector.appComponent reaches one
        // component.
        this.appComponent = appComponent;
        this.moduleComponent = module;

        // SingleCheck.provider caches the first result. The first inboxMessageFactory.get() runs
        // SwitchingProvider.get with id 0 and builds the factory, and every later get() returns
        // that same object. As a result, all fragments filled by this injector share one factory
        // per field, while each create call still produces a new view model.
        this.inboxMessageFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 0));
        // Each id must match the case in SwitchingProvider.get that builds this field's type. The
        // cast there is unchecked, so a mismatch is not caught inside get. For example, swapping
        // ids 1 and 2 would make the first get() of contactUsersListFactory return a
        // ContactAddViewModelCreator. The ClassCastException would then appear where the value is
        // used as its declared type, such as an inject method's assignment.
        this.contactUsersListFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 1));
        this.addContactFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 2));
        this.editContactFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 3));
        this.displaySnapshotFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 4));
        this.fullScreenImageFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 5));
        this.productTypeFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 6));
        this.locksSettingsFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 7));
        this.locationSettingsFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 8));
        this.propertySettingsFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 9));
        this.bluetoothFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 10));
        this.loaderFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 11));
        this.onBoardingAddContactFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 12));
        this.pinFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 13));
        // Ids run from 0 to 14 with no gap, matching the fifteen cases. A value outside that range
        // would reach the AssertionError at the end of SwitchingProvider.get on the first get(),
        // not while this constructor runs.
        this.toggleFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appComponent, this, 14));
    }

    /**
     * Both values come from component methods rather than provider fields, so every injection
     * makes a new call to login and to createTranslationsRepository.
     */
    @Override
    public void injectAccountChangePassword(AccountChangePasswordFragment account_change_password_fragment) {
        account_change_password_fragment.login = this.appComponent.login();

        account_change_password_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Tracking and branding are read from provider fields on the component, once per injection.
     * Whether two fragments end up sharing one instance depends on how those providers are scoped,
     * which is set where they are created.
     */
    @Override
    public void injectAccountDeleteSuccess(AccountDeleteSuccessFragment account_delete_success_fragment) {
        account_delete_success_fragment.translationService = this.appComponent.createTranslationsRepository();
        account_delete_success_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();

        account_delete_success_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * demoPreferences comes from a component method, while the version name and code come from
     * separate providers. None of these assignments reads another, so their order does not matter.
     */
    @Override
    public void injectAccountHomeFragment(AccountHomeFragment account_home_fragment) {
        account_home_fragment.demoPreferences = this.appComponent.demoPreferences();

        account_home_fragment.translationService = this.appComponent.createTranslationsRepository();
        account_home_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();

        // Version name and code are obtained independently. If one fragment needs both to agree,
        // keep both providers pointed at the same build information.
        account_home_fragment.versionName = this.appComponent.appVersionNameProvider.get();
        account_home_fragment.versionCode = this.appComponent.appVersionCodeProvider.get();
    }

    /**
     * Only the translation service is set here. Any other dependency this fragment uses is not
     * supplied by this method.
     */
    @Override
    public void injectAccountInformation(AccountInformationFragment account_information_fragment) {
        account_information_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectAccountInvoiceDetail(AccountInvoiceDetailFragment account_invoice_detail_fragment) {
        account_invoice_detail_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The tracking util provider's value goes into a field named analyticsTracker here. Across
     * this class the same provider fills fields with several other names, including trackingUtil,
     * trackingCallback, tracker and helpContent.
     */
    @Override
    public void injectAccountInvoices(AccountInvoicesFragment account_invoices_fragment) {
        account_invoices_fragment.translationService = this.appComponent.createTranslationsRepository();
        account_invoices_fragment.analyticsTracker = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * preferences comes from the static helper createAppPreferences, which takes the component as
     * an argument. Every other value comes from an instance method or provider field on the
     * component.
     */
    @Override
    public void inject(ActivatePanelFragment activate_panel_fragment) {
        activate_panel_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        activate_panel_fragment.login = this.appComponent.login();

        activate_panel_fragment.translationService = this.appComponent.createTranslationsRepository();
        activate_panel_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        activate_panel_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        // backportInterface is filled from the camera storage provider. The same pairing appears
        // in each inject method that sets backportInterface.
        activate_panel_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * Sets the same six values as ActivatePanelFragment, plus branding, which is written last.
     * That extra assignment is the only difference between the two methods.
     */
    @Override
    public void inject(ActivePanelFragment active_panel_fragment) {
        active_panel_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        active_panel_fragment.login = this.appComponent.login();

        active_panel_fragment.translationService = this.appComponent.createTranslationsRepository();
        active_panel_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        active_panel_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        active_panel_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();

        active_panel_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * contactService receives the phone number formatter provider's value. That same provider
     * backs the phone-related fields of the other contact dialogs.
     */
    @Override
    public void injectAddContact(AddContactFragment add_contact_fragment) {
        add_contact_fragment.contactService = this.appComponent.phoneNumberFormatterProvider.get();

        add_contact_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The fields here are named getTranslation, analytics and addContactViewModelFactory.
     * analytics receives the phone number formatter. The factory is the cached id 2 instance, so
     * every dialog filled here shares it.
     */
    @Override
    public void injectAddContactDialogJupiter(AddContactDialogJupiterFragment add_contact_dialog_jupiter_fragment) {
        add_contact_dialog_jupiter_fragment.getTranslation = this.appComponent.createTranslationsRepository();
        add_contact_dialog_jupiter_fragment.analytics = this.appComponent.phoneNumberFormatterProvider.get();
        add_contact_dialog_jupiter_fragment.addContactViewModelFactory = this.addContactFactory.get();
    }

    /**
     * Only the translation service is injected. The Wi-Fi screens that use view model factories,
     * the connecting and disconnecting loaders, have their own methods further down.
     */
    @Override
    public void inject(AddWiFiManuallyFragment add_wifi_manually_fragment) {
        add_wifi_manually_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Translations and tracking are the whole dependency set for the appearance screen.
     */
    @Override
    public void injectAppearanceSettings(AppearanceSettingsFragment appearance_settings_fragment) {
        appearance_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        appearance_settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * AppUsersFragment receives the same six values, from the same sources, as the panel fragments
     * above.
     */
    @Override
    public void injectAppUsers(AppUsersFragment app_users_fragment) {
        app_users_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        app_users_fragment.login = this.appComponent.login();

        app_users_fragment.translationService = this.appComponent.createTranslationsRepository();
        app_users_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        app_users_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        app_users_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * The parameter type is fully qualified because the imported name AutomationRulesFragment
     * refers to the v2 class handled by injectAutomationRules. Both versions receive the same two
     * fields.
     */
    @Override
    public void injectAutomationRulesV1(com.selvozo.crow.home.products.automation.v1.fragments.AutomationRulesFragment automation_rules_v1_fragment) {
        automation_rules_v1_fragment.translationService = this.appComponent.createTranslationsRepository();
        automation_rules_v1_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The v2 automation rules fragment receives translations and tracking, exactly like its v1
     * counterpart above.
     */
    @Override
    public void injectAutomationRules(AutomationRulesFragment automation_rules_fragment) {
        automation_rules_fragment.translationService = this.appComponent.createTranslationsRepository();
        automation_rules_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The six fields set here are preferences, login, translationService, trackingUtil,
     * legacyFeature and backportInterface. They are obtained the same way in the inject methods for
     * ActivatePanel, ActivePanel, AppUsers, Contacts, History, LocksSettings, PanelSettings,
     * ScheduledPanel, SecurityQuestion1, SecurityQuestion2, the home SettingsFragment and
     * WifiSettings. A change to how any one of them is obtained has to be repeated in each of
     * those methods.
     */
    @Override
    public void injectBaseFlow(BaseFlowFragment base_flow) {
        base_flow.preferences = AppComponent.createAppPreferences(this.appComponent);
        base_flow.login = this.appComponent.login();

        base_flow.translationService = this.appComponent.createTranslationsRepository();

        base_flow.trackingUtil = this.appComponent.trackingUtilProvider.get();
        base_flow.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        base_flow.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * The automation tips dialog, the automation rule dialog and AutomationBaseFragment each
     * receive only the translation service.
     */
    @Override
    public void injectAutomationTipsDialog(AutomationTipsDialogFragment automation_tips_dialog) {
        automation_tips_dialog.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectAutomationRuleDialog(AutomationRuleDialogFragment automation_rule_dialog) {
        automation_rule_dialog.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectAutomationBase(AutomationBaseFragment automation_base_fragment) {
        automation_base_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Same two values, from the same sources, as injectNoConnectionErrorDialog: translations plus
     * the network handler provider's value.
     */
    @Override
    public void injectNoConnectionError(NoConnectionErrorFragment no_connection_error_fragment) {
        no_connection_error_fragment.translationService = this.appComponent.createTranslationsRepository();
        no_connection_error_fragment.networkHandler = this.appComponent.networkHandlerProvider.get();
    }

    /**
     * Camera rules receives translations and branding, with no tracking.
     */
    @Override
    public void injectCameraRules(CameraRulesFragment camera_rules_fragment) {
        camera_rules_fragment.translationService = this.appComponent.createTranslationsRepository();
        camera_rules_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * The cameras arm dialog needs only translated strings from this injector.
     */
    @Override
    public void injectCamerasArmDialog(CamerasArmDialogFragment cameras_arm_dialog) {
        cameras_arm_dialog.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectCamerasFragment(CamerasFragment cameras_fragment) {
        cameras_fragment.translationService = this.appComponent.createTranslationsRepository();
        cameras_fragment.eventTracker = this.appComponent.networkHandlerProvider.get();
        cameras_fragment.networkMonitor = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * ChimeFragment receives only the translation service.
     */
    @Override
    public void injectChimeFragment(ChimeFragment chime_fragment) {
        chime_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The factory is the cached id 10 instance. Its create takes the connection parameters and a
     * mutable result flow, and the component supplies the rest; see case 10.
     */
    @Override
    public void inject(ConnectingLoaderFragment connecting_loader_fragment) {
        connecting_loader_fragment.viewModelFactory = this.bluetoothFactory.get();
        connecting_loader_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The factory is the cached id 1 instance. peopleComponentHandler is filled from
     * messagingRepositoryProvider, the same source injectZenveLix-style injection uses for
     * ZenveLixFragment in inject(ZenveLixFragment).
     */
    @Override
    public void injectContactUsersListForJupiter(ContactUsersListForJupiterFragment contact_users_list_for_jupiter_fragment) {
        contact_users_list_for_jupiter_fragment.contactUsersViewModelFactory = this.contactUsersListFactory.get();

        contact_users_list_for_jupiter_fragment.getTranslation = this.appComponent.createTranslationsRepository();
        contact_users_list_for_jupiter_fragment.peopleComponentHandler = this.appComponent.messagingRepositoryProvider.get();
    }

    /**
     * ContactsFragment receives the same six values, from the same sources, as the other tc
     * settings fragments.
     */
    @Override
    public void injectContacts(ContactsFragment contacts_fragment) {
        contacts_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        contacts_fragment.login = this.appComponent.login();

        contacts_fragment.translationService = this.appComponent.createTranslationsRepository();
        contacts_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        contacts_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        contacts_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    @Override
    public void injectCountryCodePickerDialog(CountryCodePickerDialog country_code_picker_dialog) {
        this.appComponent.createTranslationsRepository();

        // phoneNumberHelper takes the phone number formatter provider's value, and languageUtil
        // comes from its own provider.
        country_code_picker_dialog.phoneNumberHelper = this.appComponent.phoneNumberFormatterProvider.get();
        country_code_picker_dialog.languageUtil = this.appComponent.languageUtilProvider.get();
    }

    /**
     * The tracking util value is stored in a field named trackingCallback here. Branding is
     * assigned last.
     */
    @Override
    public void injectHistoryFragment(CrowHistoryFragment crow_history_fragment) {
        crow_history_fragment.translationService = this.appComponent.createTranslationsRepository();
        crow_history_fragment.trackingCallback = this.appComponent.trackingUtilProvider.get();

        crow_history_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * CrowHomeFragment and CrowInboxFragment each receive only the translation service.
     */
    @Override
    public void injectCrowHome(CrowHomeFragment crow_home_fragment) {
        crow_home_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void inject(CrowInboxFragment crow_inbox_fragment) {
        crow_inbox_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The factory is the cached id 0 instance. Its create takes a message id, a panel id and an
     * account id.
     */
    @Override
    public void injectCrowMessageFragment(CrowMessageFragment crow_message_fragment) {
        crow_message_fragment.messageViewModelFactory = this.inboxMessageFactory.get();

        this.appComponent.createTranslationsRepository();
    }

    /**
     * This is one of two overloads named injectFragment; the other takes
     * VideoPrivacySettingsFragment. The compiler chooses between them from the argument's static
     * type.
     */
    @Override
    public void injectFragment(NotificationDialogFragment notification_dialog) {
        notification_dialog.translationService = this.appComponent.createTranslationsRepository();
        notification_dialog.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The factory is the cached id 11 instance. Its create takes a string, a ValidatedSmsCode and
     * a mutable result flow; see case 11.
     */
    @Override
    public void inject(DisconnectingLoaderFragment disconnecting_loader_fragment) {
        disconnecting_loader_fragment.viewModelFactory = this.loaderFactory.get();
        disconnecting_loader_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The translation service is set before the id 4 factory, but neither assignment reads the
     * other.
     */
    @Override
    public void injectDisplaySnapshot(DisplaySnapshotFragment display_snapshot_fragment) {
        display_snapshot_fragment.translationService = this.appComponent.createTranslationsRepository();
        display_snapshot_fragment.viewModelFactory = this.displaySnapshotFactory.get();
    }

    /**
     * The factory is the cached id 3 instance. Every view model it creates gets its own pair of
     * phone prefix use cases.
     */
    @Override
    public void injectEditContactDialogJupiter(EditContactDialogJupiterFragment edit_contact_dialog_jupiter_fragment) {
        edit_contact_dialog_jupiter_fragment.getTranslation = this.appComponent.createTranslationsRepository();
        edit_contact_dialog_jupiter_fragment.phoneNumberHelper = this.appComponent.phoneNumberFormatterProvider.get();
        edit_contact_dialog_jupiter_fragment.editContactViewModelFactory = this.editContactFactory.get();
    }

    /**
     * Feedback receives translations and branding.
     */
    @Override
    public void injectFeedback(FeedbackFragment feedback_fragment) {
        feedback_fragment.translationService = this.appComponent.createTranslationsRepository();
        feedback_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * Unlike almost every other screen here, this fragment gets no translation service, only its
     * cached id 5 factory.
     */
    @Override
    public void injectFullScreenImage(FullScreenImageFragment full_screen_image_fragment) {
        full_screen_image_fragment.viewModelFactory = this.fullScreenImageFactory.get();
    }

    /**
     * The disarm check dialog receives only translated strings.
     */
    @Override
    public void injectCheckPanelIsDisarmedDialog(CheckPanelIsDisarmedDialogFragment check_panel_is_disarmed_dialog_fragment) {
        check_panel_is_disarmed_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The factory is the cached id 13 instance. displayMetrics is filled from localeProvider, the
     * same source used by the magnets, humidity, temperature, snapshot loading and DaldeNix
     * screens.
     */
    @Override
    public void injectPinCodeDialog(PinCodeDialogFragment pin_code_dialog_fragment) {
        pin_code_dialog_fragment.pinCodeViewModelFactory = this.pinFactory.get();

        pin_code_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
        pin_code_dialog_fragment.displayMetrics = this.appComponent.localeProvider.get();
    }

    /**
     * PinEntryFragment receives only the login value.
     */
    @Override
    public void injectMainFragment(PinEntryFragment pin_entry_fragment) {
        pin_entry_fragment.login = this.appComponent.login();
    }

    /**
     * This tc HelpCenterFragment receives the tracking util value in helpContent, plus login. The
     * crow HelpCenterFragment, handled by injectLegacyHelpCenter, also gets a translation service.
     */
    @Override
    public void injectHelpCenter(HelpCenterFragment help_center_fragment) {
        help_center_fragment.helpContent = this.appComponent.trackingUtilProvider.get();
        help_center_fragment.login = this.appComponent.login();
    }

    @Override
    public void injectPasswordAccountDialog(PasswordAccountDialog password_account_dialog) {
        password_account_dialog.viewModelFactory = this.appComponent.createTranslationsRepository();
    }

    /**
     * HistoryFragment receives the same six values as the other tc panel and settings fragments.
     */
    @Override
    public void injectHistory(HistoryFragment history_fragment) {
        history_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        history_fragment.login = this.appComponent.login();

        history_fragment.translationService = this.appComponent.createTranslationsRepository();
        history_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        history_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        history_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * displayMetrics is set from localeProvider before the translation service, and tracker takes
     * the tracking util provider's value.
     */
    @Override
    public void injectMagnets(MagnetsFragment magnets_fragment) {
        magnets_fragment.displayMetrics = this.appComponent.localeProvider.get();

        magnets_fragment.translationService = this.appComponent.createTranslationsRepository();
        magnets_fragment.tracker = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * Translations and displayMetrics match the temperature screen's setup.
     */
    @Override
    public void injectHumidity(HumidityFragment humidity_fragment) {
        humidity_fragment.translationService = this.appComponent.createTranslationsRepository();
        humidity_fragment.displayMetrics = this.appComponent.localeProvider.get();
        humidity_fragment.settingsService = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * liveAppPrefs comes from liveAppPreferencesProvider. The factory is the id 6 instance shared
     * with TemperatureSettingsFragment, so both settings screens create their view models through
     * one object.
     */
    @Override
    public void injectHumiditySettings(HumiditySettingsFragment humidity_settings_fragment) {
        humidity_settings_fragment.liveAppPrefs = this.appComponent.liveAppPreferencesProvider.get();
        humidity_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        humidity_settings_fragment.liveAppSettingsViewModelFactory = this.productTypeFactory.get();
    }

    /**
     * The humidity ordering dialog receives only translations. The temperature ordering dialog
     * also gets tracking.
     */
    @Override
    public void injectHumidityOrderingDialog(HumidityOrderingDialogFragment humidity_ordering_dialog_fragment) {
        humidity_ordering_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The base fragment's field is named getTranslation rather than translationService. It still
     * receives the same translations repository call result.
     */
    @Override
    public void injectBaseFragment(BaseFragment base_fragment) {
        base_fragment.getTranslation = this.appComponent.createTranslationsRepository();
    }

    /**
     * Receives translations plus the messaging repository provider's value in
     * peopleComponentHandler, the same pair as the Jupiter contact list apart from the factory.
     */
    @Override
    public void inject(ZenveLixFragment jupiter_people_fragment) {
        jupiter_people_fragment.translationService = this.appComponent.createTranslationsRepository();
        jupiter_people_fragment.peopleComponentHandler = this.appComponent.messagingRepositoryProvider.get();
    }

    /**
     * The tracking util value goes into trackingCallback here, as it does for CrowHistoryFragment.
     */
    @Override
    public void injectJupiterPermanentUserFragment(JupiterPermanentUserFragment jupiter_permanent_user_fragment) {
        jupiter_permanent_user_fragment.translationService = this.appComponent.createTranslationsRepository();
        jupiter_permanent_user_fragment.trackingCallback = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The permanent user list uses the plain trackingUtil field name for the same provider.
     */
    @Override
    public void injectJupiterPermanentUserList(JupiterPermanentUserListFragment jupiter_permanent_user_list_fragment) {
        jupiter_permanent_user_list_fragment.translationService = this.appComponent.createTranslationsRepository();
        jupiter_permanent_user_list_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The key tag pairing dialog receives translations, branding and login, in that order. The
     * three values are independent of one another.
     */
    @Override
    public void injectKeyTagsPairingDialogFragment(KeyTagsPairingDialogFragment key_tags_pairing_dialog_fragment) {
        key_tags_pairing_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
        key_tags_pairing_dialog_fragment.branding = this.appComponent.brandingProvider.get();
        key_tags_pairing_dialog_fragment.login = this.appComponent.login();
    }

    /**
     * Fully qualified to tell the crow HelpCenterFragment apart from the imported tc class handled
     * by injectHelpCenter. This one gets translations, tracking and login.
     */
    @Override
    public void injectLegacyHelpCenter(com.selvozo.crow.helpcenter.HelpCenterFragment help_center_fragment) {
        help_center_fragment.translationService = this.appComponent.createTranslationsRepository();
        help_center_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        help_center_fragment.login = this.appComponent.login();
    }

    /**
     * The factory is the cached id 8 instance, whose view models wrap a directions use case and a
     * panel repository adapter.
     */
    @Override
    public void injectLocationSettings(LocationAndDirectionsSettingsFragment location_and_directions_settings_fragment) {
        location_and_directions_settings_fragment.locationAndDirectionsViewModelFactory = this.locationSettingsFactory.get();
        location_and_directions_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Snapshot loading receives translations and displayMetrics from localeProvider.
     */
    @Override
    public void injectLoadingSnapshot(LoadingSnapshotFragment loading_snapshot_fragment) {
        loading_snapshot_fragment.translationService = this.appComponent.createTranslationsRepository();
        loading_snapshot_fragment.displayMetrics = this.appComponent.localeProvider.get();
    }

    /**
     * Two separate createTranslationsRepository calls are made: one for translationService and one
     * passed into a DialogHelper. A new DialogHelper is built on every injection, so helpers are
     * never shared between fragments.
     */
    @Override
    public void injectLocks(LocksFragment locks_fragment) {
        locks_fragment.translationService = this.appComponent.createTranslationsRepository();
        locks_fragment.dialogHelper = new dialog.DialogHelper(this.appComponent.createTranslationsRepository());
    }

    /**
     * This is the tc LocksSettingsFragment, distinct from the products-package class of the same
     * simple name in injectProductLocksSettings. It receives the usual six values plus one more.
     */
    @Override
    public void injectLocksSettingsFragment(LocksSettingsFragment locks_settings_fragment) {
        locks_settings_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        locks_settings_fragment.login = this.appComponent.login();

        locks_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        locks_settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        locks_settings_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        locks_settings_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();

        // preferences2 is filled from locksDataSource, a component method. It is set after the six
        // shared values, though no assignment reads another.
        locks_settings_fragment.preferences2 = this.appComponent.locksDataSource();
    }

    /**
     * DaldeNixFragment receives eight values, the most of any method here. They include the crypto
     * service, demo preferences, localeProvider as displayMetrics and appLanguageProvider as
     * destinationProvider.
     */
    @Override
    public void inject(DaldeNixFragment mini_apps_fragment) {
        mini_apps_fragment.cryptoService = this.appComponent.cryptoServiceProvider.get();
        mini_apps_fragment.login = this.appComponent.login();

        mini_apps_fragment.translationService = this.appComponent.createTranslationsRepository();
        mini_apps_fragment.branding = this.appComponent.brandingProvider.get();
        mini_apps_fragment.demoPreferences = this.appComponent.demoPreferences();
        mini_apps_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();

        mini_apps_fragment.displayMetrics = this.appComponent.localeProvider.get();
        // destinationProvider is filled from appLanguageProvider, which no other method in this
        // class reads.
        mini_apps_fragment.destinationProvider = this.appComponent.appLanguageProvider.get();
    }

    /**
     * NoConnectionErrorDialog receives translations and the network handler, matching
     * injectNoConnectionError.
     */
    @Override
    public void injectNoConnectionErrorDialog(NoConnectionErrorDialog no_connection_error_dialog) {
        no_connection_error_dialog.translationService = this.appComponent.createTranslationsRepository();
        no_connection_error_dialog.networkHandler = this.appComponent.networkHandlerProvider.get();
    }

    /**
     * The only inject method that reads the activity component. logoutUseCase comes from
     * moduleComponent.createSettingsModel, while translations and login come from the application
     * component.
     */
    @Override
    public void injectNoSystem(NoSystemFragment no_system_fragment) {
        no_system_fragment.translationService = this.appComponent.createTranslationsRepository();
        no_system_fragment.login = this.appComponent.login();
        no_system_fragment.logoutUseCase = this.moduleComponent.createSettingsModel();
    }

    /**
     * Notification settings receives translations and branding.
     */
    @Override
    public void inject(NotificationSettingsFragment notification_settings_fragment) {
        notification_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        notification_settings_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * The factory is the cached id 12 instance. Its create takes only the contact type, and the
     * component supplies the other three arguments.
     */
    @Override
    public void injectOnBoardingAddContactDialog(OnBoardingAddContactDialogFragment on_boarding_add_contact_dialog_fragment) {
        on_boarding_add_contact_dialog_fragment.permanentUserAddViewModelFactory = this.onBoardingAddContactFactory.get();
        on_boarding_add_contact_dialog_fragment.getTranslation = this.appComponent.createTranslationsRepository();
    }

    /**
     * The onboarding contacts, directions, welcome and completed screens each receive only
     * translations. The security question step also gets branding.
     */
    @Override
    public void injectOnBoardingContacts(OnBoardingContactsFragment on_boarding_contacts_fragment) {
        on_boarding_contacts_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectOnBoardingDirections(OnBoardingDirectionsFragment on_boarding_directions_fragment) {
        on_boarding_directions_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Branding is the only extra value for this onboarding step.
     */
    @Override
    public void injectOnBoardingSecurityQuestion(OnBoardingSecurityQuestionFragment on_boarding_security_question_fragment) {
        on_boarding_security_question_fragment.translationService = this.appComponent.createTranslationsRepository();
        on_boarding_security_question_fragment.branding = this.appComponent.brandingProvider.get();
    }

    @Override
    public void injectOnBoardingWelcome(OnBoardingWelcomeFragment on_boarding_welcome_fragment) {
        on_boarding_welcome_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectOnBoardingCompleted(OnBoardingCompletedFragment on_boarding_completed_fragment) {
        on_boarding_completed_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Despite its name, this works like the other inject methods. It sets only configManager, from
     * the crypto service provider, and reads nothing else.
     */
    @Override
    public void onPanelSelected(PanelFragment panel_fragment) {
        panel_fragment.configManager = this.appComponent.cryptoServiceProvider.get();
    }

    /**
     * PanelSettingsFragment receives the six shared values plus one more.
     */
    @Override
    public void inject(PanelSettingsFragment panel_settings_fragment) {
        panel_settings_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        panel_settings_fragment.login = this.appComponent.login();

        panel_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        panel_settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        panel_settings_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        panel_settings_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();

        // legacySettingsRepository is built by the static createPanelRepository helper, which
        // takes the component as an argument.
        panel_settings_fragment.legacySettingsRepository = AppComponent.createPanelRepository(this.appComponent);
    }

    /**
     * PlaceHumidityFragment receives only translations.
     */
    @Override
    public void injectPlaceHumidity(PlaceHumidityFragment place_humidity_fragment) {
        place_humidity_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectPlannedInstallation(PlannedInstallationFragment planned_installation_fragment) {
        this.appComponent.createTranslationsRepository();

        this.appComponent.pushNotificationsProvider.get();

        this.appComponent.createTranslationsRepository();
    }

    /**
     * The factory comes from the toggleFactory field, cached id 14. Its create takes a single
     * boolean.
     */
    @Override
    public void injectTimeSlots(TimeSlotsFragment timeslots) {
        timeslots.translationService = this.appComponent.createTranslationsRepository();
        timeslots.timeSlotsViewModelFactory = this.toggleFactory.get();
    }

    /**
     * The id 9 factory is stored in a field named permanentUserAddViewModelFactory. Translations
     * and branding follow.
     */
    @Override
    public void injectPropertyNameSettings(PropertyNameSettingsFragment property_name_settings_fragment) {
        property_name_settings_fragment.permanentUserAddViewModelFactory = this.propertySettingsFactory.get();

        property_name_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        property_name_settings_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * Property settings receives translations and branding, without a factory; the property name
     * screen handles the factory.
     */
    @Override
    public void injectPropertySettings(PropertySettingsFragment property_settings_fragment) {
        property_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        property_settings_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * The translation service is stored, and analytics receives the language util provider's
     * value.
     */
    @Override
    public void injectTelmeTix(TelmeTixFragment property_switcher_fragment) {
        property_switcher_fragment.translationService = this.appComponent.createTranslationsRepository();

        property_switcher_fragment.analytics = this.appComponent.languageUtilProvider.get();

        AppComponent.createLiveAppRepository(this.appComponent);
        AppComponent.createHumidityRepository(this.appComponent);
        AppComponent.createLoginRepository(this.appComponent);
    }

    /**
     * BrameNiaSettingsFragment receives only translations.
     */
    @Override
    public void injectBrameNiaSettings(BrameNiaSettingsFragment quick_arm_settings_fragment) {
        quick_arm_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Room magnets gets login in addition to translations and tracking, unlike MagnetsFragment,
     * which gets displayMetrics instead.
     */
    @Override
    public void injectRoomMagnets(RoomMagnetsFragment room_magnets_fragment) {
        room_magnets_fragment.translationService = this.appComponent.createTranslationsRepository();
        room_magnets_fragment.login = this.appComponent.login();
        room_magnets_fragment.tracker = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * ScheduledPanelFragment receives the same six values as ActivatePanelFragment.
     */
    @Override
    public void inject(ScheduledPanelFragment scheduled_panel_fragment) {
        scheduled_panel_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        scheduled_panel_fragment.login = this.appComponent.login();

        scheduled_panel_fragment.translationService = this.appComponent.createTranslationsRepository();
        scheduled_panel_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        scheduled_panel_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        scheduled_panel_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * Besides the six shared values, settingsRepository is filled from the static
     * createDataSyncRepository helper.
     */
    @Override
    public void injectSecurityQuestion1(SecurityQuestion1Fragment security_question1_fragment) {
        security_question1_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        security_question1_fragment.login = this.appComponent.login();
        security_question1_fragment.translationService = this.appComponent.createTranslationsRepository();
        security_question1_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        security_question1_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        security_question1_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();

        security_question1_fragment.settingsRepository = AppComponent.createDataSyncRepository(this.appComponent);
    }

    /**
     * The final value comes from createDataSyncRepository, the same source
     * SecurityQuestion1Fragment uses. Here it is stored in a field named viewModelFactory.
     */
    @Override
    public void injectSecurityQuestion2(SecurityQuestion2Fragment security_question2_fragment) {
        security_question2_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        security_question2_fragment.login = this.appComponent.login();

        security_question2_fragment.translationService = this.appComponent.createTranslationsRepository();
        security_question2_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        security_question2_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        security_question2_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();

        security_question2_fragment.viewModelFactory = AppComponent.createDataSyncRepository(this.appComponent);
    }

    /**
     * The branding provider's value is stored in a field named helper.
     */
    @Override
    public void injectSecurityQuestions(SecurityQuestionsSettingsFragment security_questions_settings_fragment) {
        security_questions_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        security_questions_settings_fragment.helper = this.appComponent.brandingProvider.get();
    }

    /**
     * This is the crow SettingsFragment, which receives only translations and tracking. The tc
     * SettingsFragment below needs the fully qualified name and more fields.
     */
    @Override
    public void injectSettings(SettingsFragment settings_fragment) {
        settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The tc SettingsFragment receives the six shared values and one more.
     */
    @Override
    public void injectHomeSettings(com.selvozo.tc.ui.home.settings.SettingsFragment settings_fragment) {
        settings_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        settings_fragment.login = this.appComponent.login();

        settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        settings_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        settings_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
        // viewModelFactory comes from a second createAppPreferences call, separate from the one
        // that filled preferences above. Whether the two values are the same instance depends on
        // that helper.
        settings_fragment.viewModelFactory = AppComponent.createAppPreferences(this.appComponent);
    }

    /**
     * Fully qualified to keep this products-package LocksSettingsFragment apart from the imported
     * tc class. It receives translations and the cached id 7 factory.
     */
    @Override
    public void injectProductLocksSettings(com.selvozo.crow.home.products.locks.settings.LocksSettingsFragment locks_settings_fragment) {
        locks_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        locks_settings_fragment.locksViewModelFactory = this.locksSettingsFactory.get();
    }

    /**
     * ArmDialogFragment receives only login.
     */
    @Override
    public void injectArmDialog(ArmDialogFragment login_aware_fragment) {
        login_aware_fragment.login = this.appComponent.login();
    }

    /**
     * The tracking util provider's value is stored in a field named preferences here.
     */
    @Override
    public void injectEvdaVo(EvdaVoFragment smart_plugs_fragment) {
        smart_plugs_fragment.translationService = this.appComponent.createTranslationsRepository();
        smart_plugs_fragment.preferences = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The language util provider's value is stored in a field named preferences, not the tracking
     * util used for EvdaVoFragment.
     */
    @Override
    public void injectSmartPlugSettingsFragment(SmartPlugSettingsFragment smart_plug_settings_fragment) {
        smart_plug_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        smart_plug_settings_fragment.preferences = this.appComponent.languageUtilProvider.get();
    }

    /**
     * The SMS code dialog receives only translations.
     */
    @Override
    public void injectSmsCodeDialog(SmsCodeDialog sms_code_dialog) {
        sms_code_dialog.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The temperature screen receives translations, displayMetrics from localeProvider, and
     * tracking.
     */
    @Override
    public void injectTemperature(TemperatureFragment temperature_fragment) {
        temperature_fragment.translationService = this.appComponent.createTranslationsRepository();
        temperature_fragment.displayMetrics = this.appComponent.localeProvider.get();
        temperature_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    @Override
    public void injectTemperatureDetails(TemperatureDetailsFragment temperature_details_fragment) {
        temperature_details_fragment.translationService = this.appComponent.createTranslationsRepository();

        // demoPreferences comes from a component method. The tracking util below comes from a
        // provider field.
        temperature_details_fragment.demoPreferences = this.appComponent.demoPreferences();
        // The flags repository is constructed directly and does not come from a component. Every
        // injection therefore gets a new instance.
        temperature_details_fragment.featureFlagsRepository = new FeatureFlagsRepository();
        temperature_details_fragment.login = this.appComponent.login();
        temperature_details_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The two temperature alert dialogs receive only translations.
     */
    @Override
    public void injectTemperatureAlertLocationDialog(TemperatureAlertLocationDialogFragment temperature_alert_location_dialog_fragment) {
        temperature_alert_location_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectTemperatureAlertSettingsDialog(TemperatureAlertSettingsDialogFragment temperature_alert_settings_dialog_fragment) {
        temperature_alert_settings_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * This ordering dialog adds tracking, which the humidity ordering dialog does not receive.
     */
    @Override
    public void injectTemperatureOrderingDialog(TemperatureOrderingDialogFragment temperature_ordering_dialog_fragment) {
        temperature_ordering_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
        temperature_ordering_dialog_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    @Override
    public void injectTemperatureSettings(TemperatureSettingsFragment temperature_settings_fragment) {
        temperature_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        // This is the same id 6 factory instance held by HumiditySettingsFragment.
        temperature_settings_fragment.liveAppSettingsViewModelFactory = this.productTypeFactory.get();
        // appSettingsDependencies is built by createLiveAppRepository, the same helper case 6
        // passes into every LiveAppViewModel.
        temperature_settings_fragment.appSettingsDependencies = AppComponent.createLiveAppRepository(this.appComponent);
        // The live app preferences provider's value is stored in a field named analyticsTracker
        // here. HumiditySettingsFragment stores the same provider's value in liveAppPrefs.
        temperature_settings_fragment.analyticsTracker = this.appComponent.liveAppPreferencesProvider.get();
        temperature_settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The terms dialog and the email-not-verified screen each receive only translations.
     */
    @Override
    public void injectTermsDialog(TermsDialog terms_dialog) {
        terms_dialog.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void injectEmailNotVerified(EmailNotVerifiedFragment email_not_verified_fragment) {
        email_not_verified_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * The video screen receives translations, tracking and branding.
     */
    @Override
    public void injectVideo(VideoFragment video_fragment) {
        video_fragment.translationService = this.appComponent.createTranslationsRepository();
        video_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        video_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * Receives translations and branding, the same pair as VideoPrivacySettingsFragment.
     */
    @Override
    public void injectDalsaTroDialogFragment(DalsaTroDialogFragment video_consent_dialog_fragment) {
        video_consent_dialog_fragment.translationService = this.appComponent.createTranslationsRepository();
        video_consent_dialog_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * The tracking util provider's value is stored in a field named settings.
     */
    @Override
    public void injectDalsaTroSettings(DalsaTroSettingsFragment video_consent_settings_fragment) {
        video_consent_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        video_consent_settings_fragment.settings = this.appComponent.trackingUtilProvider.get();
    }

    /**
     * The second injectFragment overload. It sets translations and branding.
     */
    @Override
    public void injectFragment(VideoPrivacySettingsFragment video_privacy_settings_fragment) {
        video_privacy_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        video_privacy_settings_fragment.branding = this.appComponent.brandingProvider.get();
    }

    /**
     * The field is named getTranslation, as in the other Jupiter contact dialogs.
     */
    @Override
    public void injectViewContactDialogFragment(ViewContactDialogFragment view_contact_dialog_fragment) {
        view_contact_dialog_fragment.getTranslation = this.appComponent.createTranslationsRepository();
    }

    /**
     * WifiSettingsFragment receives only the six shared values, with no Wi-Fi-specific dependency.
     */
    @Override
    public void injectWifiSettings(WifiSettingsFragment wifi_settings_fragment) {
        wifi_settings_fragment.preferences = AppComponent.createAppPreferences(this.appComponent);
        wifi_settings_fragment.login = this.appComponent.login();
        wifi_settings_fragment.translationService = this.appComponent.createTranslationsRepository();
        wifi_settings_fragment.trackingUtil = this.appComponent.trackingUtilProvider.get();
        wifi_settings_fragment.legacyFeature = this.appComponent.legacyFeatureProvider.get();
        wifi_settings_fragment.backportInterface = this.appComponent.cameraStorageProvider.get();
    }

    /**
     * WifiConnectFragment and WiFiSettingsOverviewFragment each receive only translations.
     */
    @Override
    public void injectWifiFragment(WifiConnectFragment wifi_connect_fragment) {
        wifi_connect_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    @Override
    public void inject(WiFiSettingsOverviewFragment wifi_settings_overview_fragment) {
        wifi_settings_overview_fragment.translationService = this.appComponent.createTranslationsRepository();
    }

    /**
     * Returns the activity component's factory unchanged. View model factories that Hilt looks up
     * here therefore come from moduleComponent rather than appComponent.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.moduleComponent.getHiltInternalFactoryFactory();
    }

    /**
     * One class serves all fifteen factory providers. The id chosen at construction decides which
     * anonymous factory get returns. The class holds the component and the injector only so that
     * the created factories can reach them later.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final FragmentInjector fragmentInjector;
        public final int id;

        /**
         * No validation happens here. An id outside 0 to 14 is accepted and fails only when get
         * runs.
         */
        public SwitchingProvider(AppComponent appComponent, FragmentInjector fragmentInjector, int i) {
            this.appComponent = appComponent;
            this.fragmentInjector = fragmentInjector;
            this.id = i;
        }

        /**
         * Each call builds a new anonymous factory object, but the callers wrap these providers in
         * SingleCheck, so get runs at most once per field in normal use. The cast to T is
         * unchecked and is not verified inside this method.
         */
        @Override
        public T get() {
            // Every case returns, so control reaches the throw after the switch only for unknown
            // ids.
            switch (this.id) {
                case 0:
                    // The parameter order differs from the constructor's: create takes messageId,
                    // panelId, accountId, while the constructor receives messageId, accountId,
                    // panelId. The MessageRepository wraps a user messages repository built from
                    // the injector's component.
                    return (T) new MessageViewModel.Factory() {
                        @Override
                        public MessageViewModel create(String messageId, int panelId, String accountId) {
                            return new MessageViewModel(
                                    messageId,
                                    accountId,
                                    panelId,
                                    appComponent.createTranslationsRepository(),
                                    new MessageRepository(AppComponent.createUserMessagesRepository(fragmentInjector.appComponent)));
                        }
                    };
                case 1:
                    // The two flows and the panel updater pass straight through. The component
                    // adds an email verification repository from its static helper and the panel
                    // repository.
                    return (T) new ContactUsersListViewModel.Factory() {
                        @Override
                        public ContactUsersListViewModel create(SharedFlow errorResult, StateFlow permission, GalreTraUpdater panelUpdater) {
                            return new ContactUsersListViewModel(
                                    errorResult,
                                    permission,
                                    panelUpdater,
                                    AppComponent.createEmailVerificationRepository(appComponent),
                                    appComponent.panelRepository());
                        }
                    };
                case 2:
                    // Arguments are passed in the order: result flow, permissions flow, panel
                    // repository, email verification repository. This order differs from case 1,
                    // where the email verification repository comes before the panel repository.
                    return (T) new ContactAddViewModel.ContactAddViewModelCreator() {
                        @Override
                        public ContactAddViewModel create(MutableSharedFlow addContactResult, StateFlow addPermissions) {
                            return new ContactAddViewModel(
                                    addContactResult,
                                    addPermissions,
                                    appComponent.panelRepository(),
                                    AppComponent.createEmailVerificationRepository(appComponent));
                        }
                    };
                case 3:
                    // Each create call builds two independent PhonePrefixUseCase objects. One is
                    // wrapped inside a ContactUseCase and the other is passed to the view model
                    // directly. Each is built from its own panelRepository, email verification and
                    // dispatcher calls.
                    return (T) new EditContactViewModel.AssistedFactory() {
                        @Override
                        public EditContactViewModel create(ContactUsersModel panel, ContactUserItemModel user) {
                            FragmentInjector fi = fragmentInjector;
                            AppComponent ac = fi.appComponent;

                            // The first use case's collaborators are gathered here.
                            // panelRepository is called three times in this method, once per
                            // consumer.
                            PanelService service1 = ac.panelRepository();
                            PeopleRepository repo1 = AppComponent.createEmailVerificationRepository(ac);
                            kotlinx.coroutines.CoroutineDispatcher ds1 = ServiceProviderModule.provideDependency(ac.dispatcherModule);
                            PhonePrefixUseCase phonePrefixUseCase = new PhonePrefixUseCase(service1, repo1, ds1);

                            // The dispatcher for ContactUseCase is requested separately from the
                            // one given to the prefix use case it wraps. provideDependency is
                            // called three times in total here.
                            kotlinx.coroutines.CoroutineDispatcher ds2 = ServiceProviderModule.provideDependency(fi.appComponent.dispatcherModule);
                            ContactUseCase contactUseCase = new ContactUseCase(phonePrefixUseCase, ds2);

                            // This builds the second, separate prefix use case from new calls.
                            // This step produces the instance the view model receives as its own
                            // argument.
                            AppComponent ac2 = fragmentInjector.appComponent;
                            PanelService service2 = ac2.panelRepository();
                            PeopleRepository repo2 = AppComponent.createEmailVerificationRepository(ac2);
                            kotlinx.coroutines.CoroutineDispatcher ds3 = ServiceProviderModule.provideDependency(ac2.dispatcherModule);
                            PhonePrefixUseCase phonePrefixUseCase2 = new PhonePrefixUseCase(service2, repo2, ds3);

                            PanelService panelService = appComponent.panelRepository();

                            // The final argument is the panel repository from a third
                            // panelRepository call. The caller's panel and user models come first.
                            return new EditContactViewModel(
                                    panel,
                                    user,
                                    contactUseCase,
                                    phonePrefixUseCase2,
                                    panelService
                            );
                        }
                    };
                case 4:
                    // The four caller strings keep their order. A managed cache component from the
                    // static helper is appended last.
                    return (T) new SnapshotViewModel.SnapshotViewModelCreator() {
                        @Override
                        public SnapshotViewModel create(String cameraId, String imageId, String latestImage, String snapShotStatus) {
                            return new SnapshotViewModel(
                                    cameraId,
                                    imageId,
                                    latestImage,
                                    snapShotStatus,
                                    AppComponent.createManagedCacheComponent(appComponent));
                        }
                    };
                case 5:
                    // The preview URL pairs with the same managed cache helper used by the
                    // snapshot factory in case 4.
                    return (T) new FullScreenImageViewModel.Factory() {
                        @Override
                        public FullScreenImageViewModel create(String previewUrl) {
                            return new FullScreenImageViewModel(
                                    previewUrl,
                                    AppComponent.createManagedCacheComponent(appComponent));
                        }
                    };
                case 6:
                    // The product key comes first. The repository, live app preferences and
                    // humidity repository come from the component. Both the humidity and
                    // temperature settings screens reach this case through the shared id 6
                    // provider.
                    return (T) new LiveAppViewModelFactory() {
                        @Override
                        public LiveAppViewModel create(ProductType productKey) {
                            return new LiveAppViewModel(
                                    productKey,
                                    AppComponent.createLiveAppRepository(appComponent),
                                    appComponent.liveAppPreferencesProvider.get(),
                                    AppComponent.createHumidityRepository(appComponent));
                        }
                    };
                case 7:
                    // The ordering and the lock list are passed through as given. The live app
                    // preferences and a login repository are added.
                    return (T) new LocksSettingsViewModel.Factory() {
                        @Override
                        public LocksSettingsViewModel create(LockOrdering order, List<Lock> locks) {
                            return new LocksSettingsViewModel(
                                    order,
                                    locks,
                                    appComponent.liveAppPreferencesProvider.get(),
                                    AppComponent.createLoginRepository(appComponent));
                        }
                    };
                case 8:
                    // The setting string is paired with two collaborators. Each is built from its
                    // own panelRepository and createDataSyncRepository calls.
                    return (T) new LocationAndDirectionsSettingsViewModel.ViewModelFactory() {
                        @Override
                        public LocationAndDirectionsSettingsViewModel create(String setting) {
                            return new LocationAndDirectionsSettingsViewModel(
                                    setting,

                                    new ChangeDirectionsUseCase(
                                            fragmentInjector.appComponent.panelRepository(),
                                            AppComponent.createDataSyncRepository(fragmentInjector.appComponent)
                                    ),

                                    new PanelRepositoryAdapter(
                                            fragmentInjector.appComponent.panelRepository(),
                                            AppComponent.createDataSyncRepository(fragmentInjector.appComponent)
                                    )
                            );
                        }
                    };
                // ChangePanelNameUseCase pairs the panel repository with the data sync repository,
                // the same pairing ChangeDirectionsUseCase uses in case 8.
                case 9:
                    return (T) new PropertyNameSettingsViewModel.PropertyNameViewModelCreator() {
                        @Override
                        public PropertyNameSettingsViewModel create(String commandId) {
                            // Four collaborators are built fresh for every view model.
                            // createLoginSession is called twice, once for LayoutNodeSet and once
                            // for ReviewPromptingCache. The site repository inside the cache
                            // carries the app's one review launcher.
                            return new PropertyNameSettingsViewModel(
                                    commandId,

                                    new LayoutNodeSet(
                                            fragmentInjector.appComponent.panelRepository(),
                                            fragmentInjector.appComponent.login()
                                    ),

                                    new ChangePanelNameUseCase(
                                            fragmentInjector.appComponent.panelRepository(),
                                            AppComponent.createDataSyncRepository(fragmentInjector.appComponent)
                                    ),

                                    new ReviewPromptingCache(
                                            fragmentInjector.appComponent.login(),

                                            new SiteRepository(fragmentInjector.appComponent.reviewLauncherProvider.get())
                                    )
                            );
                        }
                    };
                case 10:
                    // The connection parameters and result flow pass through. A Wi-Fi repository,
                    // the Wi-Fi helper provider's value and a new PanelTrackingReporter wrapping
                    // the tracking util complete the arguments.
                    return (T) new ConnectingLoaderViewModelFactory() {
                        @Override
                        public ConnectingLoaderViewModel create(ConnectParams connectionParams, MutableSharedFlow connectResult) {
                            return new ConnectingLoaderViewModel(
                                    connectionParams,
                                    connectResult,
                                    AppComponent.createWifiRepository(appComponent),
                                    appComponent.wifiHelperProvider.get(),
                                    new PanelTrackingReporter(fragmentInjector.appComponent.trackingUtilProvider.get())
                            );
                        }
                    };
                case 11:
                    // The caller's three arguments come first. Then come the Wi-Fi helper
                    // provider's value, a Wi-Fi helper from the static createWifiHelper, a Wi-Fi
                    // monitor, and a new UserTrackingReporter wrapping the tracking util.
                    return (T) new LoadingDialogViewModelFactory() {
                        @Override
                        public LoadingDialogViewModel create(String refreshToken, ValidatedSmsCode alarmState, MutableSharedFlow validationResult) {
                            return new LoadingDialogViewModel(
                                    refreshToken,
                                    alarmState,
                                    validationResult,
                                    appComponent.wifiHelperProvider.get(),
                                    AppComponent.createWifiHelper(appComponent),
                                    AppComponent.createWifiMonitor(appComponent),
                                    new UserTrackingReporter(fragmentInjector.appComponent.trackingUtilProvider.get()));
                        }
                    };
                case 12:
                    // The contact type pairs with the phone number formatter, the panel repository
                    // and the email verification repository, matching the collaborators of the
                    // add-contact factory in case 2.
                    return (T) new OnBoardingAddContactViewModel.Factory() {
                        @Override
                        public OnBoardingAddContactViewModel create(ContactPerson.Type contactType) {
                            return new OnBoardingAddContactViewModel(
                                    contactType,
                                    appComponent.phoneNumberFormatterProvider.get(),
                                    appComponent.panelRepository(),
                                    AppComponent.createEmailVerificationRepository(appComponent));
                        }
                    };
                case 13:
                    // A LockEventUseCase is assembled from a LockUseCase and a LockDependencies.
                    // Each of those gets its own panelRepository call and dispatcher. The outer
                    // use case requests a third dispatcher, so one create makes three
                    // provideDependency calls.
                    return (T) new PinCodeViewModelFactory() {
                        @Override
                        public PinCodeViewModel create(String refreshToken, int commandId, PinEvent pinEvent) {
                            return new PinCodeViewModel(
                                    refreshToken,
                                    commandId,
                                    pinEvent,
                                    AppComponent.createWidgetDataLoader(appComponent),
                                    new LockEventUseCase(
                                            new LockUseCase(
                                                    fragmentInjector.appComponent.panelRepository(),
                                                    ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)
                                            ),
                                            new LockDependencies(
                                                    fragmentInjector.appComponent.panelRepository(),
                                                    ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)
                                            ),
                                            ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)),

                                    appComponent.trackingUtilProvider.get());
                        }
                    };
                case 14:
                    // The boolean is passed through. The component supplies a
                    // PanelServiceProvider, a GetTimeSlotsUseCase, a RepositoryHolder and login.
                    // The planned installation repository provider is read twice per create.
                    return (T) new TimeSlotsViewModelFactory() {
                        @Override
                        public TimeSlotsViewModel create(boolean isSummerTime) {
                            return new TimeSlotsViewModel(
                                    isSummerTime,

                                    new PanelServiceProvider(
                                            fragmentInjector.appComponent.panelRepository()
                                    ),

                                    new GetTimeSlotsUseCase(
                                            new PanelRepositoryAdapter(
                                                    fragmentInjector.appComponent.panelRepository(),
                                                    ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)
                                            ),
                                            fragmentInjector.appComponent.plannedInstallationRepositoryProvider.get(),
                                            ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)
                                    ),

                                    new RepositoryHolder(
                                            fragmentInjector.appComponent.plannedInstallationRepositoryProvider.get(),
                                            ServiceProviderModule.provideDependency(fragmentInjector.appComponent.dispatcherModule)
                                    ),

                                    appComponent.login()
                            );
                        }
                    };
            }
            // Unknown ids end here, and the id is carried in the error. The constructor of
            // FragmentInjector only uses 0 to 14, each handled by a case above.
            throw new AssertionError(this.id);
        }
    }
}
