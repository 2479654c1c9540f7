package app.settings.ui;

import com.selvozo.tc.ui.settings.SecurityQuestion1Fragment;

/**
 * generatedComponent() in HiltSecurityQuestion1Fragment must return an implementation of this, or
 * the cast throws.
 */
public interface SecurityQuestion1Injector {
    void inject(SecurityQuestion1Fragment securityQuestion1Fragment);
}
