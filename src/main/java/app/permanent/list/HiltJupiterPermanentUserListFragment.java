package app.permanent.list;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.zenvelix.permanent.list.ui.JupiterPermanentUserListFragment;

/**
 * Base for JupiterPermanentUserListFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltJupiterPermanentUserListFragment extends HiltEntryFragment {
    public HiltJupiterPermanentUserListFragment() {
    }

    public HiltJupiterPermanentUserListFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((PermanentUserListInjector) component).injectJupiterPermanentUserList((JupiterPermanentUserListFragment) this);
    }
}
