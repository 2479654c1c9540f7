/*
 * User actions for the tips UI; dismissal carries a callback.
 */
package app.automation.tips

sealed interface AutomationTipsAction {
    data object RetryEnableAppNotifications : AutomationTipsAction
    data class DismissDialogAndTips(val action: () -> Unit) : AutomationTipsAction
}
