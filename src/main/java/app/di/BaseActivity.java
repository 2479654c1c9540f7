package app.di;

import app.inject.BackportSettingsListener;
import app.inject.DiyInfoInjector;
import app.inject.LegacyDalsaTroActivityInjector;
import app.inject.LoaderLongRunningActivityInjector;
import app.inject.PasswordActivityInjector;
import app.inject.TermsActivityInjector;
import app.inject.ItemSelectionCallback;
import account.AccountActivityInjector;
import account.ChangePasswordActivityInjector;
import account.InvoicesActivityInjector;
import app.account.nav.AccountNavInjector;
import panels.ui.PanelListActivityInjector;
import app.activity.AccountChatInjector;
import app.chrome.ChromeInjector;
import app.valdelix.ValdelixActivityInjector;
import app.onboarding.OnboardingInjector;
import app.photo.ui.TakePhotoInjector;
import app.scheduled.views.ContactCallback;
import app.hilt.locks.LockSettingsActivityInjector;
import app.settings.actions.PaddingInjector;
import evdavo.EvdavoSettingsActivityInjector;
import jalletor.SmartplugSettingsCallback;
import app.ui.UiInjector;
import app.ui.users.UserDetailsInjector;
import app.wizard.WizardContactsActivityInjector;
import app.wizard.WizardDirectionsActivityInjector;
import app.wizard.WizardEditContactActivityInjector;
import app.wizard.WizardQuestion2ActivityInjector;

/**
 * Declares no members. It only gathers the activity-level injector and callback interfaces into
 * one type, plus hilt's ActivityComponent and GeneratedComponent, which every Base type here and ViewBinder also implement. A concrete
 * subclass must supply all their methods. Any code that casts an instance of this type to one of
 * these interfaces depends on it being listed here.
 */
public abstract class BaseActivity implements
    AccountChatInjector,
    ChromeInjector,
    BackportSettingsListener,
    ItemSelectionCallback,
    DiyInfoInjector,
    LegacyDalsaTroActivityInjector,
    LoaderLongRunningActivityInjector,
    PasswordActivityInjector,
    TermsActivityInjector,
    AccountActivityInjector,
    ChangePasswordActivityInjector,
    InvoicesActivityInjector,
    AccountNavInjector,
    PanelListActivityInjector,
    ValdelixActivityInjector,
    UiInjector,
    TakePhotoInjector,
    ContactCallback,
    LockSettingsActivityInjector,
    SmartplugSettingsCallback,
    PaddingInjector,
    EvdavoSettingsActivityInjector,
    UserDetailsInjector,
    WizardContactsActivityInjector,
    WizardDirectionsActivityInjector,
    WizardEditContactActivityInjector,
    WizardQuestion2ActivityInjector,
    OnboardingInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent {}
