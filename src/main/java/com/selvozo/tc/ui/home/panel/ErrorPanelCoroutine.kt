/*
 * Logs the user out through the error fragment's view model when run.
 */
package com.selvozo.tc.ui.home.panel

internal suspend fun ErrorPanelFragment.runErrorPanelCoroutine() {
    viewModel.logout()
}
