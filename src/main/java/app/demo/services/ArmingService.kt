/*
 * Applies arm, disarm and partial-arm requests to the demo state by handing the request's panel id
 * and a pair of invokers to selectByType. One invoker in each pair writes to PanelStatusHolder and
 * DeviceRegistry. The other writes to PanelStatusController and FloorRegistry. Every method
 * returns Success(Unit) whatever the invokers do.
 */
package app.demo.services

import app.misc.selectByType
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import app.panel4.LockingLockMapper
import app.panel4.LockLockingMapper
import app.panel4.PanelStatusController
import app.panel4.PanelStatusHolder
import app.panel4.UnlockedLockFilter
import app.panel4.UnlockedLockPredicate
import sector.api.ArmingService
import result.ApiResult
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.error.ApiError

class DemoArmingService:ArmingService {
    override suspend fun arm(dto: ArmStatusRequestDto): ApiResult<ApiError, Unit> {
        selectByType(dto.panelId, ArmInvoker,ArmPanelInvoker)
        return ApiResult.Success(Unit)
    }

    /**
     * Sets the status to ArmedTotal first. It then updates the DeviceRegistry devices that
     * UnlockedLockFilter matches, using LockLockingMapper. Partial arming runs the same two steps
     * with ArmedPartial.
     */
    object ArmInvoker: () -> Any {
        override fun invoke(): Any {
            PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.ArmedTotal, null)
            DeviceRegistry.updateMatchingDevices(UnlockedLockFilter.instance, LockLockingMapper.instance)
            return Unit

        }
    }

    object ArmPanelInvoker: () -> Any {
        override fun invoke(): Any {
            // Same two steps as ArmInvoker, but against PanelStatusController and FloorRegistry,
            // with the predicate and mapper instances used for that registry.
            PanelStatusController.updateAlarmState(ArmStatus.ArmedTotal)
            FloorRegistry.updateMatchingDevices(UnlockedLockPredicate.instance, LockingLockMapper.instance)
            return Unit
        }
    }


    override suspend fun disarm(dto: ArmStatusRequestDto): ApiResult<ApiError, Unit> {
        selectByType(dto.panelId, DisarmInvoker,DisarmPanelInvoker)

    return ApiResult.Success(Unit) }

    /**
     * Disarming only changes the status. Unlike both arming paths, it runs no device update.
     */
    object DisarmInvoker: () -> Any {
        override fun invoke(): Any {
            PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.Disarmed, null)
            return Unit
        }
    }

    object DisarmPanelInvoker: () -> Any {
        override fun invoke(): Any {
            PanelStatusController.updateAlarmState(ArmStatus.Disarmed)
        return Unit
        }
    }



    override suspend fun partialArm(dto: ArmStatusRequestDto): ApiResult<ApiError, Unit> {
        selectByType(dto.panelId, PartialArmInvoker,PartialArmPanelInvoker)

        return ApiResult.Success(Unit) }

    object PartialArmInvoker: () -> Any {
        override fun invoke(): Any {
            PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.ArmedPartial, null)
            DeviceRegistry.updateMatchingDevices(UnlockedLockFilter.instance, LockLockingMapper.instance)
            return Unit
        }
    }

    object PartialArmPanelInvoker: () -> Any {
        override fun invoke(): Any {
            PanelStatusController.updateAlarmState(ArmStatus.ArmedPartial)
            FloorRegistry.updateMatchingDevices(UnlockedLockPredicate.instance, LockingLockMapper.instance)
        return Unit

        }
    }

}
