package screens;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.feedback.ui.FeedbackFragment;
import feedback.FeedbackInjector;

/**
 * Base of {@link FeedbackFragment} that wraps its context and injects it once when attached.
 */
public abstract class BaseComposeFragment extends HiltEntryFragment {
    public BaseComposeFragment() {
    }

    public BaseComposeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((FeedbackInjector) component).injectFeedback((FeedbackFragment) this);
    }
}
