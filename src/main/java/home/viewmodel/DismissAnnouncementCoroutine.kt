package home.viewmodel

class DismissAnnouncementCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        // apply() writes in the background; the flag is only ever set to true here.
        viewModel.appSettings.storage.prefs.edit().putBoolean("AUTOMATION_ANNOUNCEMENT_SHOWN", true).apply()
    }
}
