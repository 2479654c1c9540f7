package app.onboarding.welcome;

import com.selvozo.crow.onboarding.welcome.OnBoardingWelcomeFragment;

/**
 * The fragment's component is cast to this to inject OnBoardingWelcomeFragment's fields.
 */
public interface WelcomeInjector {
    void injectOnBoardingWelcome(OnBoardingWelcomeFragment fragment);
}
