/*
 * Loads the people for the active panel and publishes the combined result as an event.
 * Construction launches one refresh in the given scope; each later refreshGalreTra call emits a
 * new result, and only the newest is kept for late subscribers.
 */
package galretra

import app.repository.PanelService
import app.repository.PeopleRepository
import result.ApiResult
import com.selvozo.models.error.ApiError
import app.result.combineResults
import com.selvozo.models.Panel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class GalreTraUpdater(
    private val panelRepository: PanelService,
    private val peopleRepository: PeopleRepository,
    scope: CoroutineScope,
) {

    /**
     * Replay of 1 with DROP_OLDEST means emit never suspends and each new result replaces the
     * previous one.
     */
    private val eventChannel = MutableSharedFlow<ApiResult<ApiError, PeopleModel>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<ApiResult<ApiError, PeopleModel>> = eventChannel

    suspend fun refreshGalreTra() {
        // Suspends until the panel flow yields an item whose getOrNull is non-null, skipping
        // failed ones.
        val panel: Panel = panelRepository.dataSource.panelFlow.mapNotNull { it.getOrNull() }.first()
        val myPanelId = panel.panelId
        val canAdministerPeople = panel.hasAccessTo.canAdministerPeople
        eventChannel.emit(updateGalreTra(myPanelId, canAdministerPeople))
    }

    private suspend fun updateGalreTra(
        activePanelId: String,
        canAdministerPeople: Boolean,
    ): ApiResult<ApiError, PeopleModel> = combineResults(
        peopleRepository.getCurrentUser(),
        peopleRepository.getPeopleForPanel(activePanelId),
        EditingUserBuilder(this, canAdministerPeople),
    )

    /**
     * Declared after eventChannel, so the channel is initialized before the launched refresh can
     * emit.
     */
    init {
        scope.launch {
            refreshGalreTra()
        }
    }
}
