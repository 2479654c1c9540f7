package app.settings.ui;

import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;

/**
 * generatedComponent() in HiltSecurityQuestion2Fragment must return an implementation of this, or
 * the cast throws.
 */
public interface SecurityQuestion2Injector {
    void inject(SecurityQuestion2Fragment fragment);
}
