/*
 * Responds to a completed lock state change by calling the view model's refresh.
 */
package app.allefen

internal suspend fun AlleFenViewModel.changeLockState() {
	refresh()
}
