package app.automation.dialog;

import app.automation.dialog.AutomationRuleDialogFragment;
import app.hilt.HiltEntryDialogFragment;

/**
 * Base for AutomationRuleDialogFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HomeViewModel extends HiltEntryDialogFragment {
    public HomeViewModel() {
    }

    @Override
    protected final void inject(Object component) {
        ((AutomationRuleDialogInjector) component).injectAutomationRuleDialog((AutomationRuleDialogFragment) this);
    }
}
