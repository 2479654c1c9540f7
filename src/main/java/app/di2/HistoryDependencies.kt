/*
 * Gives history code the cached panel repository and the in-memory photo repository.
 */
package app.di2

import app.repository.CachedPanelRepository
import photo.InMemoryPhotoRepository

interface HistoryDependencies {
    fun userRepository(): CachedPanelRepository

    fun settingsRepository(): InMemoryPhotoRepository
}
