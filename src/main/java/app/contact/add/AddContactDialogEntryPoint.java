/*
 * Gives the component one method that injects an AddContactDialogJupiterFragment.
 */
package app.contact.add;

import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment;

public interface AddContactDialogEntryPoint {
    void injectAddContactDialogJupiter(AddContactDialogJupiterFragment addContactDialogJupiterFragment);
}
