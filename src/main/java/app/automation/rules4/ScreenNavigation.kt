/*
 * Navigation targets: three singletons, plus ToEditRuleScreen, whose instances are equal only when
 * isSmartPlugRule matches.
 */
package app.automation.rules4

sealed interface ScreenNavigation {

    data object ToHomeScreen : ScreenNavigation
    data object ToNotificationTips : ScreenNavigation
    data object ToAddRuleScreen : ScreenNavigation
    data class ToEditRuleScreen(val isSmartPlugRule: Boolean) : ScreenNavigation
}
