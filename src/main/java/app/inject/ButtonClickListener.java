/*
 * Handles one click by running one of four actions picked by kind against the owner held in
 * target: adding a PIN digit, starting a password change, opening or refusing the users' floating
 * menu, or navigating up from a dialog. Both fields are fixed in the constructor and read only in
 * onClick. Each branch casts target to its own type, so whoever creates the listener must pair
 * each kind with a matching owner. Any kind other than 0, 1 or 2 takes the default branch.
 */
package app.inject;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import account.ChangePasswordJob;

import app.binding.AbstractButtonLoaderBinding;

import com.selvozo.commons.views.Loader;
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.ChangePasswordActivity;
import com.selvozo.tc.ui.settings.users.AppUsersFragment;
import com.selvozo.ui.widget.CustomArcButton;

import coroutines.CoroutineBuilders;
import coroutines.LifecycleScopes;
import extensions.ViewUtils;
import navigation.FragmentNavigation;
import app.session.RealTranslationService;
import users.AppUsersViewModel;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.account.ChangePasswordActivity},
 * {@link com.selvozo.tc.ui.settings.users.AppUsersFragment} and
 * {@link com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment}.
 */
public final class ButtonClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new ButtonClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public ButtonClickListener(Object target, int kind) {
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
          // Appends "1" to the PIN; the other digits come from separate listeners, such as
          // DigitClickListener with "2".
          pin.addDigit("1");
          return;
        }
      case 1:
        {
          ChangePasswordActivity activity = (ChangePasswordActivity) target;
          AbstractButtonLoaderBinding value = (AbstractButtonLoaderBinding) activity.binding.getValue();
          Loader loader = value.changePasswordLoader;
          // The loader is shown and the button hidden before the job is launched, so a second tap
          // cannot start a second job while this one runs.
          ViewUtils.show(loader);
          CustomArcButton button = value.changePassword;
          ViewUtils.hide(button);
          // The job runs in the activity's lifecycle scope, so it is tied to the activity's
          // lifetime, and it gets the same binding whose loader and button were just swapped.
          CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(activity), null, null,
              new ChangePasswordJob(activity, value, null), 3);
          return;
        }
      case 2:
        {
          AppUsersFragment fragment = (AppUsersFragment) target;
          LinearLayout layout = fragment.getBinding().fabMenu;
          // The menu's state is read once, before any change, and is used both by the guard and by
          // the toggle below.
          boolean visible = ViewUtils.isVisible(layout);
          // Opening a closed menu is refused when the view model reports that no more users can be
          // added; an open menu can always be closed. Example: visible false and canAddUsers false
          // shows the alert; visible true hides the menu.
          if (!visible && !((AppUsersViewModel) fragment.viewModel.getValue()).canAddUsers()) {
            Context context = fragment.requireContext();
            RealTranslationService translations = (RealTranslationService) fragment.getResourceProvider();
            String title = translations.getString(2131953450);
            String message = translations.getString(2131953449);
            String neutral = translations.getString(2131951727);
            // The neutral button has no listener, so pressing it only closes the alert.
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert).setNeutralButton(neutral, null).show();
          } else {
            LinearLayout menu = fragment.getBinding().fabMenu;
            // Sets the opposite of the state read above: a hidden menu is shown and a shown one is
            // hidden.
            ViewUtils.setVisible(menu, !visible);
          }
          return;
        }
      default:
        {
          OnBoardingAddContactDialogFragment fragment = (OnBoardingAddContactDialogFragment) target;
          FragmentNavigation.findNavController(fragment).navigateUp();
          return;
        }
    }
  }
}
