package automation.ui;

import app.hilt.HiltEntryFragment;
import automation.ui.AutomationBaseFragment;

/**
 * Base for AutomationBaseFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class PanelApi extends HiltEntryFragment {
    public PanelApi() {
    }

    @Override
    protected final void inject(Object component) {
        ((AutomationBaseInjector) component).injectAutomationBase((AutomationBaseFragment) this);
    }
}
