package onboarding.contacts.add;

import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;

/**
 * The dialog's component is cast to this to inject OnBoardingAddContactDialogFragment's fields.
 */
public interface ContactsAddInjector {
    void injectOnBoardingAddContactDialog(OnBoardingAddContactDialogFragment fragment);
}
