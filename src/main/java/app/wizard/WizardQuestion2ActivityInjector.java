/*
 * Contract for a component that injects a WizardQuestion2Activity through one method.
 */
package app.wizard;

import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;

public interface WizardQuestion2ActivityInjector {

    void inject(WizardQuestion2Activity wizardQuestion2Activity);
}
