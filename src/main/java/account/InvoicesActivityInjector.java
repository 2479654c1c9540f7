/*
 * Declares the hook a component implements to inject an InvoicesActivity's dependencies.
 */
package account;

import com.selvozo.tc.ui.account.InvoicesActivity;

public interface InvoicesActivityInjector {
    void injectActivity(InvoicesActivity invoicesActivity);
}
