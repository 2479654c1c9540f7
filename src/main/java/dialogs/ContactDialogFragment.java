package dialogs;

import app.contact.dialog.ContactDialogInjector;
import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment;

/**
 * Base for ViewContactDialogFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class ContactDialogFragment extends HiltEntryBottomSheetDialogFragment {
    public ContactDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((ContactDialogInjector) component).injectViewContactDialogFragment((ViewContactDialogFragment) this);
    }
}
