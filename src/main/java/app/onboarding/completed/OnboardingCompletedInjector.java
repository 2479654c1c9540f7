package app.onboarding.completed;

import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the onboarding welcome screen, which also closes the onboarding. FragmentInjector implements it, writing the screen's fields.
 */
public interface OnboardingCompletedInjector {
    void injectOnBoardingWelcome(OnBoardingWelcomeFragment onBoardingWelcomeFragment);
}
