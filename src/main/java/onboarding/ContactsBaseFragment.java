package onboarding;

import android.os.Bundle;
import android.view.View;
import app.hilt.HiltEntryFragment;
import app.session.RealTranslationService;
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment;
import onboarding.contacts.ContactsInjector;

/**
 * Base for OnBoardingContactsFragment, in the form of the onboarding's other Hilt bases. It builds its
 * component lazily and injects the fragment once, on whichever attach callback runs first; the
 * fragment sets its view up in {@link #setupBinding()}.
 */
public abstract class ContactsBaseFragment extends HiltEntryFragment {
    public RealTranslationService translationService;

    /** Called once the fragment's view exists. */
    public abstract void setupBinding();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBinding();
    }

    public ContactsBaseFragment() {
    }

    public ContactsBaseFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((ContactsInjector) component).injectOnBoardingContacts((OnBoardingContactsFragment) this);
    }
}
