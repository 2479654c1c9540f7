/*
 * Declares the single hook a component implements to inject an AccountActivity's dependencies.
 */
package account;

import com.selvozo.tc.ui.account.AccountActivity;

public interface AccountActivityInjector {
    void injectActivity(AccountActivity accountActivity);
}
