package app.users.settings;

import com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * a contact person's details. FragmentInjector implements it, writing the screen's fields.
 */
public interface UserPermissionsInjector {
    void injectViewContactDialogFragment(ViewContactDialogFragment viewContactDialogFragment);
}
