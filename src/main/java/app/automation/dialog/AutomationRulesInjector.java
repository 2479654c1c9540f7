package app.automation.dialog;

import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment;

/**
 * ViewModelAction casts its generated component to this to inject a AutomationRulesFragment.
 */
public interface AutomationRulesInjector {
    void injectAutomationRules(AutomationRulesFragment automationRulesFragment);
}
