package bramenia;

import app.bramenia.BrameNiaInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.settings.bramenia.BrameNiaSettingsFragment;

/**
 * Base of BrameNiaSettingsFragment: wraps its context in the fragment component's and injects it once, through
 * BrameNiaInjector, on whichever attach callback runs first.
 */
public abstract class BaseComposeFragment extends HiltEntryFragment {
    public BaseComposeFragment() {
    }

    public BaseComposeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((BrameNiaInjector) component).injectBrameNiaSettings((BrameNiaSettingsFragment) this);
    }
}
