/*
 * Declares one method that injects a PasswordActivity instance.
 */
package app.inject;

import com.selvozo.tc.ui.PasswordActivity;

public interface PasswordActivityInjector {
    void inject(PasswordActivity passwordActivity);
}
