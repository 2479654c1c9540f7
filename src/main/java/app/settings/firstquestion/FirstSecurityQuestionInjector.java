package app.settings.firstquestion;

import com.selvozo.tc.ui.settings.SecurityQuestion1Fragment;

/** Injection entry point for SecurityQuestion1Fragment, taking the fragment to fill. */
public interface FirstSecurityQuestionInjector {
    void injectSecurityQuestion1(SecurityQuestion1Fragment fragment);
}
