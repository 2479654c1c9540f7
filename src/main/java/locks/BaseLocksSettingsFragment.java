package locks;

import app.hilt.HiltEntryFragment;
import app.hilt.locks.LockFragmentInjector;
import com.selvozo.crow.home.products.locks.settings.LocksSettingsFragment;

/**
 * Hilt base of LocksSettingsFragment: a lazy fragment component, and one injection through LockFragmentInjector on the first attach.
 */
public abstract class BaseLocksSettingsFragment extends HiltEntryFragment {
    public BaseLocksSettingsFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((LockFragmentInjector) component).injectProductLocksSettings((LocksSettingsFragment) this);
    }
}
