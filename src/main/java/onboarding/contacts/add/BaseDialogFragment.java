package onboarding.contacts.add;

import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;

/**
 * Base for the onboarding's add contact sheet (OnBoardingAddContactDialogFragment). It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class BaseDialogFragment extends HiltEntryBottomSheetDialogFragment {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((ContactsAddInjector) component).injectOnBoardingAddContactDialog((OnBoardingAddContactDialogFragment) this);
    }
}
