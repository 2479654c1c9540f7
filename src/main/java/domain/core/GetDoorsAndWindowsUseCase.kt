package domain.core

import app.repository.PanelService as PanelRepository
import result.ApiResult
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.models.error.PanelError
import com.selvozo.models.lanredex.HouseEntrances
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class GetDoorsAndWindowsUseCase(
    private val panelRepository: PanelRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): ApiResult<PanelError, HouseEntrances> = withContext(dispatcher) {
        when (val panelResult = panelRepository.dataSource.panelFlow.firstOrNull()) {
            is ApiResult.Success -> {
                // The backend is asked only when a panel is present.
                when (val either = panelRepository.activationApi.getDoorsAndWindows(
                    DoorsAndWindowsRequestDto(panelResult.value.panelId)
                )) {
                    is ApiResult.Success -> {
                        // each room carries the key of the floor it belongs to
                        val floors = either.value.floors.map { floorEntrances ->
                            val rooms = floorEntrances.rooms.map { it.copy(floorKey = floorEntrances.key) }
                            floorEntrances.copy(rooms = rooms)
                        }
                        // Rooms and floors are rebuilt by copy. A floor keyed "F1" with two rooms
                        // yields both rooms with floorKey "F1"; each keeps its own key.
                        ApiResult.Success(either.value.copy(floors = floors))
                    }
                    is ApiResult.Failure -> either
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(PanelError.NoPanelAvailable)
            // An empty flow and a panel failure both report NoPanelAvailable, and the failure's
            // detail is dropped.
            null -> ApiResult.Failure(PanelError.NoPanelAvailable)
        }
    }
}
