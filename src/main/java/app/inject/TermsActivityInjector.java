/*
 * Declares one method that injects a TermsActivity instance.
 */
package app.inject;

import com.selvozo.tc.ui.TermsActivity;

public interface TermsActivityInjector {
    void inject(TermsActivity termsActivity);
}
