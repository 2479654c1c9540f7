package onboarding.contacts;

import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment;

/**
 * The fragment's component is cast to this to inject OnBoardingContactsFragment's fields.
 */
public interface ContactsInjector {
    void injectOnBoardingContacts(OnBoardingContactsFragment fragment);
}
