package app.settings.ui;

import com.selvozo.tc.ui.settings.ContactsFragment;

/**
 * generatedComponent() in HiltContactsFragment must return an implementation of this, or the cast throws.
 */
public interface ContactsFragmentInjector {
    void inject(ContactsFragment contactsFragmentInjector);
}
