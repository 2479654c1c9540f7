/*
 * Runs panel arm, partial-arm and disarm requests on the injected dispatcher and turns each remote
 * reply into an arming status result. The first invoke picks the remote call that matches the
 * event, then turns a Unit reply into the status that event implies. A successful status is then
 * pushed into the cached repository, so anything watching that cache sees the new state. The
 * second invoke hands a code command to the legacy repository instead.
 */
package app.arming

import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
import app.repository.PanelService
import result.ApiResult
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.arming.ArmingEvent
import com.selvozo.models.arming.ArmingStatusDomainModel
import com.selvozo.models.commands.CodeCommand
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.mapLeftPanelError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ArmPanelEventUseCase(
    private val armStatusRepository: CachedPanelRepository,
    private val panelRepository: PanelService,
    private val commandSender: LegacyPanelRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    data class ArmingEventParams(
        val panelId: String,
        val pinCode: String?,
        val armingEvent: ArmingEvent,
    )

    /**
     * Returns the mapped ApiResult to the caller in both cases, but only a Success updates the
     * cached arming status.
     */
    suspend operator fun invoke(
        params: ArmingEventParams
    ) = withContext(dispatcher) {
        /**
         * Each branch sends the same request DTO, built from panel id and optional PIN, and
         * differs only in the remote call and the status it assumes. For example, ArmPartial on
         * success yields ArmedPartial.
         */
        val result = when (params.armingEvent) {
            ArmingEvent.Arm -> {
                withContext(dispatcher) {
                    panelRepository.scheduleApi
                        .arm(ArmStatusRequestDto(params.panelId, params.pinCode)).withArmStatus(
                            ArmStatus.ArmedTotal
                        )
                }
            }

            ArmingEvent.ArmPartial -> {
                withContext(dispatcher) {
                    panelRepository.scheduleApi
                        .partialArm(ArmStatusRequestDto(params.panelId, params.pinCode))
                        .withArmStatus(ArmStatus.ArmedPartial)
                }
            }

            ArmingEvent.Disarm -> {
                withContext(dispatcher) {
                    panelRepository.scheduleApi
                        .disarm(ArmStatusRequestDto(params.panelId, params.pinCode))
                        .withArmStatus(ArmStatus.Disarmed)
                }
            }
        }
        /**
         * The cache is written only after the remote call has returned, so observers never see a
         * status the server rejected.
         */
        when (result) {
            is ApiResult.Failure -> {

            }

            is ApiResult.Success -> {
                armStatusRepository.emitPanelArmingStatus(result.value.armStatus)
            }
        }
        result
    }


    /**
     * A Success carries no data, so the status is supplied by the caller. A Failure passes through
     * unchanged. mapLeftPanelError is applied to both outcomes.
     */
    private fun ApiResult<ApiError, Unit>.withArmStatus(
        armStatus: ArmStatus
    ) = when (this) {
        is ApiResult.Success -> {
            ApiResult.Success(ArmingStatusDomainModel(armStatus = armStatus))
        }

        is ApiResult.Failure -> this
    }.mapLeftPanelError()

    /**
     * This is a separate path: it skips the remote API and the cache update, and returns whatever
     * the legacy command runner gives back.
     */
    suspend operator fun invoke(command: CodeCommand) = withContext(dispatcher) {
        commandSender.runArmEventCommand(command)
    }
}
