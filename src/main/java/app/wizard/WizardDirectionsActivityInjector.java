/*
 * Contract for a component that injects a WizardDirectionsActivity through one method.
 */
package app.wizard;

import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;

public interface WizardDirectionsActivityInjector {

    void inject(WizardDirectionsActivity wizardDirectionsActivity);
}
