/*
 * Receives an arming result. On success, it tells the locks view model which serial finished. For
 * any result, it asks the activity-scoped home view model to refresh the panel status.
 */
package com.selvozo.crow.home.products.locks

import app.zalvivio.ArmingResult

/**
 * Handles the result of a lock attempt.
 */
internal class LockResultHandler(
    private val fragment: LocksFragment,
    private val attempt: LocksScreenEvent.LocksUiEvent,
) : (ArmingResult) -> Unit {
    override fun invoke(result: ArmingResult) {
        if (result is ArmingResult.Success) {
            val serial = attempt.serial
            fragment.viewModel.onLockOperationCompleted(serial)
        }
        fragment.hubViewModel.updatePanelStatus(true)
    }
}
