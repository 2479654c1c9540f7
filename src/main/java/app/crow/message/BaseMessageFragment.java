package app.crow.message;

import app.hilt.HiltEntryFragment;
import app.message.MessageInjector;
import com.selvozo.crow.home.inbox.message.CrowMessageFragment;

/**
 * Hilt base of CrowMessageFragment: a lazy fragment component, and one injection through
 * app.message.MessageInjector on the first attach.
 */
public abstract class BaseMessageFragment extends HiltEntryFragment {
    public BaseMessageFragment() {
    }

    public BaseMessageFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((MessageInjector) component).injectCrowMessageFragment((CrowMessageFragment) this);
    }
}
