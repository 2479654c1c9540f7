package account;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment;

/**
 * Base of {@link AccountHomeFragment} that wraps its context and injects it once when attached.
 */
public abstract class AccountBaseFragment extends HiltEntryFragment {
    public AccountBaseFragment() {
    }

    public AccountBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AccountHomeInjector) component).injectAccountHomeFragment((AccountHomeFragment) this);
    }
}
