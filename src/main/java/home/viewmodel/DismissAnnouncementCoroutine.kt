/*
 * Marks the announcement as shown by saving true under AUTOMATION_ANNOUNCEMENT_SHOWN in shared
 * preferences, written asynchronously through apply.
 */
package home.viewmodel

import homescreen.HomeViewModel

class DismissAnnouncementCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.appSettings.liveAppPreferences.sharedPreferences().edit().putBoolean("AUTOMATION_ANNOUNCEMENT_SHOWN", true).apply()
    }
}
