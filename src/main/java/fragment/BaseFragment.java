package fragment;

import app.dalsatro.DalsaTroInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment;

/**
 * Hilt-style base of DalsaTroSettingsFragment: it builds its fragment component lazily and injects the fragment once
 * (DalsaTroInjector.injectDalsaTroSettings), on whichever attach callback runs first.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public BaseFragment() {
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((DalsaTroInjector) component).injectDalsaTroSettings((DalsaTroSettingsFragment) this);
    }
}
