package app.automation.actionname;

import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRulesFragment;

/**
 * AutomationListBaseFragment casts its generated component to this to inject the v1 rules list.
 */
public interface ActionNameInjector {
    void injectAutomationRulesV1(AutomationRulesFragment f);
}
