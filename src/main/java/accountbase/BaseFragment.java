package accountbase;

import account.AccountHomeInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.account.presentation.ui.information.AccountInformationFragment;

/**
 * Base of {@link AccountInformationFragment} that wraps its context and injects it once when attached.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AccountHomeInjector) component).injectAccountInformation((AccountInformationFragment) this);
    }
}
