/*
 * Reloads panel and status, passing force through as forceRefresh.
 */
package app.settings.ui

suspend fun SettingsViewModel.updatePanelContinuation(force: Boolean) {
    dependencies.getPanelAndStatus(forceRefresh = force)
}
