package app.onboarding;

import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;

/**
 * One of the activity component's injection entry points that BaseActivity gathers: the one for
 * the onboarding wizard's directions step. ActivityComponent implements it.
 */
public interface OnboardingInjector {
    void inject(WizardDirectionsActivity activity);
}
