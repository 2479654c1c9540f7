package app.automation.dialog;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment;

/**
 * Base for AutomationRulesFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class ViewModelAction extends HiltEntryFragment {
    public ViewModelAction() {
    }

    @Override
    protected final void inject(Object component) {
        ((AutomationRulesInjector) component).injectAutomationRules((AutomationRulesFragment) this);
    }
}
