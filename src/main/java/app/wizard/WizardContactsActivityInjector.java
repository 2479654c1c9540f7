/*
 * Contract for a component that injects a WizardContactsActivity through one method.
 */
package app.wizard;

import com.selvozo.tc.ui.wizard.WizardContactsActivity;

public interface WizardContactsActivityInjector {

    void inject(WizardContactsActivity wizardContactsActivity);
}
