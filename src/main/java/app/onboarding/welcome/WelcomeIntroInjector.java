package app.onboarding.welcome;

import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the onboarding welcome screen. FragmentInjector implements it, writing the screen's fields.
 */
public interface WelcomeIntroInjector {
    void injectOnBoardingWelcome(OnBoardingWelcomeFragment onBoardingWelcomeFragment);
}
