/*
 * Only holds the settings repository, under the name panelRepository.
 */
package app.panel

import app.repository.SettingsRepository

class PanelRepositoryHolder(
    val panelRepository: SettingsRepository
)
