package onboarding.completed;

import app.hilt.HiltEntryFragment;
import app.onboarding.completed.OnboardingCompletedInjector;
import app.session.RealTranslationService;
import com.selvozo.crow.onboarding.completed.OnBoardingCompletedFragment;

/**
 * Base of {@link OnBoardingCompletedFragment}: wraps its context in the component's (so its view models come
 * from the graph's factory) and injects it once when attached.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public RealTranslationService translationService;

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((OnboardingCompletedInjector) component).injectOnBoardingCompleted((OnBoardingCompletedFragment) this);
    }
}
