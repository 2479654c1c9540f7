package app.contacts.nav;

import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

/**
 * Component type that generatedComponent() is cast to; injects the contacts fragment once per
 * instance.
 */
public interface ContactsFragmentInjector {
    void injectContactUsersListForJupiter(ContactUsersListForJupiterFragment fragment);
}
