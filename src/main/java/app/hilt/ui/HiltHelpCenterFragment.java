package app.hilt.ui;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.helpcenter.HelpCenterFragment;

/**
 * Base for the help center's HelpCenterFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltHelpCenterFragment extends HiltEntryFragment {
    public HiltHelpCenterFragment() {
    }

    public HiltHelpCenterFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((HiltUiInjector) component).injectLegacyHelpCenter((HelpCenterFragment) this);
    }
}
