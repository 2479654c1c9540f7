package app.di;

import app.hilt.fragment.ArmDialogInjector;
import app.hilt.fragment.MainFragmentInjector;
import app.ui.alarm.AccountDeleteSuccessFragmentInjector;
import app.ui.accounts.AccountUiInjector;
import app.country.CountryInjector;
import app.error.dialog.ErrorDialogInjector;
import app.error.ErrorInjector;
import app.error.TransactionInjector;
import app.message.MessageInjector;
import app.terms.TermsInjector;
import app.dalsatro.DalsaTroInjector;
import app.dalsatro.EmailVerifiedInjector;
import settingsui.AppearanceSettingsInjector;
import app.status.StatusInjector;
import app.ui.jupiter.JupiterInjector;
import app.history.hilt.HistoryFragmentInjector;
import app.ui2.ChimeFragmentInjector;
import app.telmetix.hilt.TelmeTixInjector;
import app.humidity.PlaceHumidityInjector;
import app.inbox.InboxHomeInjector;
import app.chat.ChatInjector;
import app.ui.jupiter2.ZenveLixInjector;
import app.permanent.PermanentDetailInjector;
import app.daldenix.DaldeNixInjector;
import app.daldenix.MiniAppDetailInjector;
import home.nosystems.hilt.NoSystemFragmentInjector;
import account.AccountHomeInjector;
import app.inject.PasswordDialogInjector;
import app.inject.ResultCallback;
import app.chime.content.ChimeContentInjector;
import app.people.dialogs.EditContactDialogJupiterFragmentInjector;
import app.permanent.list.PermanentUserListInjector;
import app.contact.add.AddContactDialogEntryPoint;
import app.automation.dialog.AutomationRulesInjector;
import app.automation.dialog.AutomationRuleDialogInjector;
import automation.ui.AutomationBaseInjector;
import com.selvozo.crow.dialog.smscode.SmsCodeDialogInjector;
import app.contact.dialog.ContactDialogInjector;
import app.keytags.args.KeytagsArgsInjector;
import automation.tips.AutomationTipsInjector;
import app.automation.actionname.ActionNameInjector;
import app.daltatia.ui.SecurityQuestionsInjector;
import app.bramenia.BrameNiaInjector;
import app.dalsatro.ui.VideoPrivacySettingsInjector;
import app.screen.ScreenInjector;
import app.wifi.injection.WiFiInjector;
import app.wifi.injection.AddWiFiManuallyFragmentInjector;
import app.wifi.injection.ConnectingLoaderFragmentInjector;
import app.notifications.ui.NotificationSettingsInjector;
import hilt.fragment.SmartPlugSettingsInjector;
import app.wifi.injection.DisconnectingLoaderFragmentInjector;
import app.wifi.injection.WiFiSettingsOverviewInjector;
import app.wifi.overview.WiFiNetworkListInjector;
import app.onboarding.completed.OnboardingCompletedInjector;
import onboarding.contacts.add.ContactsAddInjector;
import onboarding.contacts.ContactsInjector;
import onboarding.directions.DirectionsInjector;
import onboarding.directions.DirectionsMapInjector;
import onboarding.security.questions.SecurityQuestionsOnboardingInjector;
import app.onboarding.welcome.WelcomeInjector;
import app.onboarding.welcome.WelcomeIntroInjector;
import app.onboarding.welcome.WelcomeStartInjector;
import app.onboarding.welcome.WelcomeFinishInjector;
import app.zalvivio.ZalviVioInjector;
import app.addcontact.AddContactInjector;
import app.addcontact.compose.AddContactComposeInjector;
import app.settings.ui.SettingsUiInjector;
import app.panel.settings.PanelSettingsInjector;
import app.panel.settings.PanelDetailsInjector;
import app.panel.settings.PanelOverviewInjector;
import app.settings.security.SettingsSecurityInjector;
import app.ui.users.AppUsersInjector;
import app.users.UserListInjector;
import app.hilt.location.LocationFragmentInjector;
import app.hilt.locks.LocksSettingsFragmentInjector;
import app.settings.wifi.WifiFragmentInjector;
import app.settings.general.SettingsFragmentInjector;
import feedback.FeedbackInjector;
import app.ui.fragments.FragmentsInjector;
import app.ui.fragments.child.ChildFragmentInjector;
import app.ui.fragments.list.FragmentListInjector;
import app.ui.fragments.list.FragmentListItemInjector;
import app.panel2.PanelInjector;
import app.panel2.ActivePanelInjector;
import app.panel2.ActivatePanelInjector;
import app.panel2.ScheduledPanelInjector;
import app.panel2.PanelListener;
import app.panel.scheduled.ScheduledPanelListInjector;
import app.panel.scheduled.ScheduledPanelEditInjector;
import app.settings.actionlist.SettingsActionsInjector;
import app.settings.ui.PanelSettingsFragmentInjector;
import app.settings.firstquestion.FirstSecurityQuestionInjector;
import app.settings.secondquestion.SecondSecurityQuestionInjector;
import app.hilt.context.ContextInjector;
import app.users.detail.UsersDetailInjector;
import app.users.list.UsersListInjector;
import app.users.settings.UsersFragmentInjector;
import app.users.settings.UsersSettingsInjector;
import app.users.settings.UserPermissionsInjector;
import app.inject.InboxInjector;
import app.inject.InboxFragmentInjector;
import app.settings.panel.PropertySettingsFragmentInjector;
import app.settings.panel.PropertyNameSettingsFragmentInjector;
import app.hilt.ui.HiltUiInjector;
import app.hilt.screen.HiltScreenInjector;
import app.hilt.fragment.HiltFragmentInjector;
import app.hilt.fragment.HiltDialogFragmentInjector;
import app.hilt.fragment.HiltBottomSheetInjector;
import app.hilt.fragment.HiltListFragmentInjector;
import app.alarm.AlarmInjector;
import app.devices.DevicesInjector;
import app.devices.DeviceDetailInjector;
import app.devices.DeviceListInjector;
import app.devices.DeviceSettingsInjector;
import app.hilt.locks.LockFragmentInjector;
import app.ui.users.UserFragmentInjector;
import app.camera.CameraInjector;
import app.smartplug.SmartplugInjector;
import app.smartplug.SmartplugDetailInjector;
import app.alerts.AlertSettingsInjector;
import app.home.HomeInjector;
import app.profile.ProfileInjector;
import app.hilt.locks.LocksFragmentInjector;

/**
 * Declares no members. It gathers the screen-level injector interfaces, plus PanelListener,
 * FragmentEntryPoint, hilt's FragmentComponent and GeneratedComponent, into one type. A concrete subclass must implement every method of every
 * listed interface. Where two interfaces declare the same method signature, their return types
 * must be compatible, or no class can implement both. Any code that casts an instance of this type
 * to one of these interfaces depends on it staying in this list.
 */
public abstract class BaseScreen implements
    ArmDialogInjector,
    MainFragmentInjector,
    AccountDeleteSuccessFragmentInjector,
    AccountUiInjector,
    CountryInjector,
    ErrorDialogInjector,
    ErrorInjector,
    TransactionInjector,
    MessageInjector,
    TermsInjector,
    DalsaTroInjector,
    EmailVerifiedInjector,
    AppearanceSettingsInjector,
    StatusInjector,
    JupiterInjector,
    HistoryFragmentInjector,
    ChimeFragmentInjector,
    TelmeTixInjector,
    PlaceHumidityInjector,
    app.disarm.ui.FragmentInjector,
    InboxHomeInjector,
    app.inbox.InboxHomeComponent,
    ChatInjector,
    ZenveLixInjector,
    PermanentDetailInjector,
    DaldeNixInjector,
    MiniAppDetailInjector,
    NoSystemFragmentInjector,
    AccountHomeInjector,
    PasswordDialogInjector,
    ResultCallback,
    ChimeContentInjector,
    app.contacts.nav.ContactsFragmentInjector,
    EditContactDialogJupiterFragmentInjector,
    PermanentUserListInjector,
    AddContactDialogEntryPoint,
    AutomationRulesInjector,
    AutomationRuleDialogInjector,
    AutomationBaseInjector,
    SmsCodeDialogInjector,
    ContactDialogInjector,
    KeytagsArgsInjector,
    AutomationTipsInjector,
    ActionNameInjector,
    app.ui.hilt.FragmentInjector,
    SecurityQuestionsInjector,
    BrameNiaInjector,
    VideoPrivacySettingsInjector,
    ScreenInjector,
    WiFiInjector,
    AddWiFiManuallyFragmentInjector,
    ConnectingLoaderFragmentInjector,
    DisconnectingLoaderFragmentInjector,
    WiFiSettingsOverviewInjector,
    WiFiNetworkListInjector,
    OnboardingCompletedInjector,
    ContactsAddInjector,
    ContactsInjector,
    DirectionsInjector,
    DirectionsMapInjector,
    SecurityQuestionsOnboardingInjector,
    WelcomeInjector,
    WelcomeIntroInjector,
    WelcomeStartInjector,
    WelcomeFinishInjector,
    ZalviVioInjector,
    AddContactInjector,
    AddContactComposeInjector,
    SettingsUiInjector,
    PanelSettingsInjector,
    PanelDetailsInjector,
    PanelOverviewInjector,
    SettingsSecurityInjector,
    AppUsersInjector,
    UserListInjector,
    LocationFragmentInjector,
    LocksSettingsFragmentInjector,
    WifiFragmentInjector,
    SettingsFragmentInjector,
    FeedbackInjector,
    FragmentsInjector,
    ChildFragmentInjector,
    FragmentListInjector,
    FragmentListItemInjector,
    PanelInjector,
    ActivePanelInjector,
    ActivatePanelInjector,
    ScheduledPanelInjector,
    PanelListener,
    ScheduledPanelListInjector,
    ScheduledPanelEditInjector,
    SettingsActionsInjector,
    app.settings.contacts.ContactsFragmentInjector,
    PanelSettingsFragmentInjector,
    FirstSecurityQuestionInjector,
    SecondSecurityQuestionInjector,
    ContextInjector,
    UsersDetailInjector,
    UsersListInjector,
    UsersFragmentInjector,
    UsersSettingsInjector,
    UserPermissionsInjector,
    InboxInjector,
    InboxFragmentInjector,
    PropertySettingsFragmentInjector,
    PropertyNameSettingsFragmentInjector,
    HiltUiInjector,
    HiltScreenInjector,
    HiltFragmentInjector,
    HiltDialogFragmentInjector,
    HiltBottomSheetInjector,
    HiltListFragmentInjector,
    AlarmInjector,
    DevicesInjector,
    DeviceDetailInjector,
    DeviceListInjector,
    DeviceSettingsInjector,
    LockFragmentInjector,
    UserFragmentInjector,
    CameraInjector,
    SmartplugInjector,
    SmartplugDetailInjector,
    AlertSettingsInjector,
    HomeInjector,
    ProfileInjector,
    NotificationSettingsInjector,
    SmartPlugSettingsInjector,
    LocksFragmentInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent { }
