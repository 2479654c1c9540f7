/*
 * Declares the hook a component implements to inject a ChangePasswordActivity's dependencies.
 */
package account;

import com.selvozo.tc.ui.account.ChangePasswordActivity;

public interface ChangePasswordActivityInjector {
    void injectActivity(ChangePasswordActivity changePasswordActivity);
}
