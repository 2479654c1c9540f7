package app.contact.dialog;

import com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment;

/**
 * ContactDialogFragment casts its generated component to this to inject a ViewContactDialogFragment.
 */
public interface ContactDialogInjector {
    void injectViewContactDialogFragment(ViewContactDialogFragment viewContactDialogFragment);
}
