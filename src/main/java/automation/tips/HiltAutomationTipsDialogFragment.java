package automation.tips;

import app.hilt.HiltEntryDialogFragment;
import automation.tips.AutomationTipsDialogFragment;

/**
 * Base for AutomationTipsDialogFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltAutomationTipsDialogFragment extends HiltEntryDialogFragment {
    public HiltAutomationTipsDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((AutomationTipsInjector) component).injectAutomationTipsDialog((AutomationTipsDialogFragment) this);
    }
}
