package app.onboarding.completed;

import com.selvozo.crow.onboarding.completed.OnBoardingCompletedFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the onboarding's completed page. FragmentInjector implements it, writing the screen's fields.
 */
public interface OnboardingCompletedInjector {
    void injectOnBoardingCompleted(OnBoardingCompletedFragment onBoardingCompletedFragment);
}
