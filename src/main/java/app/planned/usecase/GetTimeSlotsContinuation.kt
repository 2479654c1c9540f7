package app.planned.usecase

import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.crow.planned.domain.model.TimeSlotDomainModel
import com.selvozo.crow.planned.domain.model.toDomainModel
import kotlinx.coroutines.withContext

/**
 * A panel failure is returned before any time slot request is made.
 */
suspend operator fun GetTimeSlotsUseCase.invoke(): ApiResult<ApiError, List<TimeSlotDomainModel>> = withContext(dispatcher) {
        // Get panel domain model to get the panel ID
        val panelResult = panelRepository()
        val panel = when (panelResult) {
            is ApiResult.Success -> panelResult.value
            is ApiResult.Failure -> return@withContext panelResult
        }

        // Fetch the time slots of the panel and convert them to domain models
        when (val result = repository.getTimeSlots(panel.panelId)) {
            is ApiResult.Success -> {
                // Each slot is tagged with the panel ID it was fetched for, and order is kept.
                val combined = result.value.map { slot -> slot.toDomainModel(panel.panelId) }
                ApiResult.Success(combined)
            }
            is ApiResult.Failure -> result
        }
    }
