package onboarding.security.questions;

import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment;

/**
 * The fragment's component is cast to this to inject OnBoardingSecurityQuestionFragment's fields.
 */
public interface SecurityQuestionsOnboardingInjector {
    void injectOnBoardingSecurityQuestion(OnBoardingSecurityQuestionFragment fragment);
}
