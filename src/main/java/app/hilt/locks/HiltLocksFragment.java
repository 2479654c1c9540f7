package app.hilt.locks;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.locks.LocksFragment;

/**
 * Base for LocksFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltLocksFragment extends HiltEntryFragment {
    public HiltLocksFragment() {
    }

    public HiltLocksFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((LocksFragmentInjector) component).injectLocks((LocksFragment) this);
    }
}
