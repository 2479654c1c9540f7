package automation.ui;

import automation.ui.AutomationBaseFragment;

/**
 * PanelApi casts its generated component to this to inject a AutomationBaseFragment.
 */
public interface AutomationBaseInjector {
    void injectAutomationBase(AutomationBaseFragment automationBaseFragment);
}
