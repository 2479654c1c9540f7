/*
 * Holds the panel adapter, slot repository and dispatcher that the time-slot invoke extension
 * uses.
 */
package app.planned.usecase

import app.data.PlannedInstallationRepository
import app.panel.PanelRepositoryAdapter
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeSlotsUseCase(val panelRepository: PanelRepositoryAdapter, val repository: PlannedInstallationRepository, val dispatcher: CoroutineDispatcher) {
}
