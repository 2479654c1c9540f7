/*
 * Refreshes the current panel through the cached repository, loading its status and then the
 * panel, and does nothing when the login's panel id is empty.
 */
package app.repository

class PanelRefreshCoroutine(private val repository: CachedPanelRepository) {

    suspend fun run() {
        if (repository.login.panelId.length <= 0) {
            return
        }
        val currentPanelId = repository.login.panelId
        repository.loadPanelStatus(currentPanelId)
        repository.loadPanel(repository.login.panelId, false)
    }
}
