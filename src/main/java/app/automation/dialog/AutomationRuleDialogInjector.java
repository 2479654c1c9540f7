package app.automation.dialog;

import app.automation.dialog.AutomationRuleDialogFragment;

/**
 * HomeViewModel casts its generated component to this to inject a AutomationRuleDialogFragment.
 */
public interface AutomationRuleDialogInjector {
    void injectAutomationRuleDialog(AutomationRuleDialogFragment automationRuleDialogFragment);
}
