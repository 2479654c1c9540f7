package app.settings.security;

import com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the security questions settings. FragmentInjector implements it, writing the screen's fields.
 */
public interface SettingsSecurityInjector {
    void injectSecurityQuestions(SecurityQuestionsSettingsFragment securityQuestionsSettingsFragment);
}
