/*
 * Contract for a component that injects a WizardEditContactActivity through one method.
 */
package app.wizard;

import com.selvozo.tc.ui.wizard.WizardEditContactActivity;

public interface WizardEditContactActivityInjector {

    void inject(WizardEditContactActivity wizardEditContactActivity);
}
