package app.settings.secondquestion;

import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;

/** Injection entry point for SecurityQuestion2Fragment, taking the fragment to fill. */
public interface SecondSecurityQuestionInjector {
    void injectSecurityQuestion2(SecurityQuestion2Fragment fragment);
}
