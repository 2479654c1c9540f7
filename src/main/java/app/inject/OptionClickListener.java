/*
 * Handles one click by running one of five actions picked by kind against the owner held in
 * target. The actions are: submitting the entered PIN, opening the FAQ page, navigating up,
 * switching a consent setting, and showing an SMS-code dialog for a contact. Each branch casts
 * target to its own type, so kind and target must be paired by whoever creates the listener. Any
 * kind other than 0 to 3 takes the default branch. The PIN branch swaps its button for a loader
 * and then starts two separate pieces of work, and the consent branch asks for confirmation only
 * when consent is being turned off.
 */
package app.inject;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.AbstractPinCodeBinding;

import com.selvozo.commons.views.Loader;
import com.selvozo.crow.dialog.smscode.SmsCodeDialogs;
import com.selvozo.crow.onboarding.contacts.add.ContactVerifiedCallback;
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;
import com.selvozo.models.Login;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.helpcenter.HelpCenterFragment;
import com.selvozo.tc.ui.settings.users.AppUsersFragment;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment;
import com.selvozo.trackingutils.TrackingEvent;

import consent.ConsentCancelListener;
import consent.ConsentDisableListener;
import consent.ConsentRevertListener;
import coroutines.LifecycleScopes;
import extensions.ViewUtils;
import navigation.FragmentNavigation;
import options.SmsOptions;
import runner.RunnerConfig;
import runner.RunnerOptions;
import runnerdefaults.RunnerDefaults;
import runners.ActivityRunner;
import app.dashboard.TrackingCallback;
import app.ui3.MediaHelper;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.helpcenter.HelpCenterFragment},
 * {@link com.selvozo.tc.ui.settings.users.AppUsersFragment},
 * {@link com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment} and
 * {@link com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment}.
 */
public final class OptionClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new OptionClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public OptionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // A target of the wrong type for the chosen branch makes that branch's cast throw
    // ClassCastException.
    switch (kind) {
      case 0:
        {
          VerifyPin pin = (VerifyPin) target;
          AbstractPinCodeBinding binding = pin.getBinding();
          Loader nextLoader = binding.nextLoader;
          // The loader replaces the next button, so the PIN cannot be submitted again while
          // verification runs.
          ViewUtils.show(nextLoader);
          TextView nextButton = binding.nextButton;
          ViewUtils.hide(nextButton);
          RunnerConfig.Mode.Standard mode = RunnerConfig.Mode.STANDARD;
          RunnerOptions.Level level = RunnerOptions.Level.DEFAULT;
          RunnerConfig config = RunnerDefaults.CONFIG;
          // The runner is given the VerifyPin as both of its first two arguments, along with the
          // default config, the standard mode and the default level.
          new ActivityRunner(pin, pin, config, mode, level).start();
          // launchWhenStarted runs PinVerificationTask only while the lifecycle is at least
          // STARTED, and suspends it when the lifecycle drops below that.
          LifecycleScopes.lifecycleScope(pin).launchWhenStarted(new PinVerificationTask(pin, binding, null));
          return;
        }
      case 1:
        {
          HelpCenterFragment fragment = (HelpCenterFragment) target;
          TrackingCallback trackingUtil = fragment.helpContent;
          // The FAQ click is recorded before the page opens.
          trackingUtil.onTrackingUpdate(TrackingEvent.FaqClicked.INSTANCE);
          Context context = fragment.requireContext();
          Login login = fragment.login;
          MediaHelper.INSTANCE.openUrl(context, login.getFaqPageUrl());
          return;
        }
      case 2:
        {
          AppUsersFragment fragment = (AppUsersFragment) target;
          FragmentNavigation.findNavController(fragment).navigateUp();
          return;
        }
      case 3:
        {
          DalsaTroSettingsFragment fragment = (DalsaTroSettingsFragment) target;
          // An unchecked switch means the user is turning consent off; a checked one means turning
          // it on.
          boolean checked = fragment.getBinding().consentSwitch.isChecked();
          if (!checked) {
            // Turning consent off has to be confirmed first.
            Context context = fragment.getContext();
            // With no context, because the fragment is detached, no dialog appears and nothing is
            // saved.
            if (context != null) {
              // The dialog can be cancelled, so every way of closing it has a handler: negative
              // reverts the switch, positive disables consent with checked set to false, and
              // cancel goes to ConsentCancelListener.
              new AlertDialog.Builder(context).setTitle(2131953504).setMessage(2131953497)
                  .setNegativeButton(2131951976, new ConsentRevertListener(fragment))
                  .setPositiveButton(2131952044, new ConsentDisableListener(fragment, checked))
                  .setOnCancelListener(new ConsentCancelListener(fragment)).show();
            }
          } else {
            // Turning consent on is applied at once, with no confirmation.
            fragment.setConsent(checked);
          }
          return;
        }
      default:
        {
          OnBoardingAddContactDialogFragment fragment = (OnBoardingAddContactDialogFragment) target;
          // Shows the SMS-code dialog with default options; ContactVerifiedCallback receives the
          // outcome for this fragment.
          SmsCodeDialogs.show(fragment, new ContactVerifiedCallback(fragment), SmsOptions.DEFAULT, 4);
          return;
        }
    }
  }
}
