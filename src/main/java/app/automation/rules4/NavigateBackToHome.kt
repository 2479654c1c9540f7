/*
 * Sends ToHomeScreen and suspends until the back channel accepts it.
 */
package app.automation.rules4

internal suspend fun AutomationRulesViewModel.navigateBackToHome() {
    navigateBackChannel.send(ScreenNavigation.ToHomeScreen)
}
