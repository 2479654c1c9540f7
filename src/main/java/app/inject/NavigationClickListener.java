/*
 * Handles one click by running one of seven actions picked by kind against the owner held in
 * target. The actions are: deleting the last PIN digit, confirming an account warning, opening the
 * chat, finishing the host activity, navigating up from two settings screens, and moving forward
 * from the welcome screen. Each branch casts target to its own type, so kind and target must be
 * paired by whoever builds the listener. Any kind from 6 upward, or below 0, takes the default
 * branch. Two branches record a tracking event before they act, and the warning branch leaves the
 * real work to a listener that runs only on confirmation.
 */
package app.inject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import account.AccountWarningConfirmListener;

import com.selvozo.chatbot.presentation.view.AccountChatActivity;
import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.helpcenter.HelpCenterFragment;
import com.selvozo.tc.ui.home.settings.SettingsFragment;
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment;
import com.selvozo.trackingutils.TrackingEvent;

import navdirections.ActionDirections;
import navigation.FragmentNavigation;
import resources.ResourceProvider;
import app.session.RealTranslationService;
import app.dashboard.TrackingCallback;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.account.AccountActivity},
 * {@link com.selvozo.tc.ui.helpcenter.HelpCenterFragment},
 * {@link com.selvozo.tc.ui.home.settings.SettingsFragment},
 * {@link com.selvozo.tc.ui.settings.notifications.NotificationsFragment},
 * {@link com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment} and
 * {@link com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment}.
 */
public final class NavigationClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new NavigationClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public NavigationClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // A target whose type does not match the chosen branch makes that branch's cast throw
    // ClassCastException.
    switch (kind) {
      case 0:
        {
          // Removes the last entered digit.
          VerifyPin pin = (VerifyPin) target;
          // The length check keeps an empty PIN from reaching substring(0, -1), which would throw
          // StringIndexOutOfBoundsException. Example: "123" becomes "12", and "" stays "".
          if (pin.enteredPin.length() > 0) {
            String enteredPin = pin.enteredPin;
            String shortened = enteredPin.substring(0, enteredPin.length() - 1);
            pin.enteredPin = shortened;
          }
          // The PIN view is refreshed even when nothing was removed.
          pin.updatePinView();
          return;
        }
      case 1:
        {
          AccountActivity activity = (AccountActivity) target;
          ResourceProvider resourceProvider = activity.getResourceProvider();
          // The listener is built up front, but it runs only if the positive button of the dialog
          // below is pressed.
          AccountWarningConfirmListener listener = new AccountWarningConfirmListener(activity);
          RealTranslationService translations = (RealTranslationService) resourceProvider;
          String title = translations.getString(2131951673);
          String message = translations.getString(2131951674);
          String positive = translations.getString(2131952044);
          // The negative label is the platform's cancel string, and its null listener only closes
          // the dialog.
          String negative = translations.getString(android.R.string.cancel);
          new AlertDialog.Builder(activity).setIcon(android.R.drawable.stat_sys_warning).setTitle(title)
              .setMessage(message).setPositiveButton(positive, listener).setNegativeButton(negative, null).show();
          return;
        }
      case 2:
        {
          HelpCenterFragment fragment = (HelpCenterFragment) target;
          TrackingCallback trackingUtil = fragment.helpContent;
          // The chat click is recorded before the chat screen starts.
          trackingUtil.onTrackingUpdate(TrackingEvent.ChatClicked.INSTANCE);
          fragment.startActivity(new Intent(fragment.requireContext(), AccountChatActivity.class));
          return;
        }
      case 3:
        {
          SettingsFragment fragment = (SettingsFragment) target;
          // getActivity returns null when the fragment is not attached, and then the click does
          // nothing.
          Activity activity = fragment.getActivity();
          if (activity != null) {
            activity.finish();
          }
          return;
        }
      case 4:
        {
          NotificationsFragment fragment = (NotificationsFragment) target;
          // Goes back one step in the fragment's navigation graph; the next branch does the same
          // for its own fragment.
          FragmentNavigation.findNavController(fragment).navigateUp();
          return;
        }
      case 5:
        {
          DalsaTroSettingsFragment fragment = (DalsaTroSettingsFragment) target;
          FragmentNavigation.findNavController(fragment).navigateUp();
          return;
        }
      default:
        {
          OnBoardingWelcomeFragment fragment = (OnBoardingWelcomeFragment) target;
          // Navigates forward along the action whose id is wrapped in ActionDirections.
          FragmentNavigation.findNavController(fragment).navigate(new ActionDirections(2131297455));
          return;
        }
    }
  }
}
