package app.account;

import app.hilt.HiltEntryFragment;
import app.ui.accounts.AccountUiInjector;
import com.selvozo.crow.account.presentation.ui.password.AccountChangePasswordFragment;

/**
 * Base of {@link AccountChangePasswordFragment} that wraps its context and injects it once when attached.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AccountUiInjector) component).injectAccountChangePassword((AccountChangePasswordFragment) this);
    }
}
