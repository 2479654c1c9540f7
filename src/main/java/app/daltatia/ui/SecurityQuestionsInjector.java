package app.daltatia.ui;

import com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsFragment;

public interface SecurityQuestionsInjector {
    /**
     * Called on the object from generatedComponent(), at most once per fragment instance.
     */
    void injectSecurityQuestions(SecurityQuestionsSettingsFragment inst);
}
