package automation.tips;

import automation.tips.AutomationTipsDialogFragment;

/**
 * HiltAutomationTipsDialogFragment casts its generated component to this to inject a AutomationTipsDialogFragment.
 */
public interface AutomationTipsInjector {
    void injectAutomationTipsDialog(AutomationTipsDialogFragment automationTipsDialogFragment);
}
