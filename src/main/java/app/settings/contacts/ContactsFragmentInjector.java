package app.settings.contacts;

import com.selvozo.tc.ui.settings.ContactsFragment;

/** Injection entry point for ContactsFragment, taking the fragment to fill. */
public interface ContactsFragmentInjector {
    void injectContacts(ContactsFragment fragment);
}
