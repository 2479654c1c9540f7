/*
 * Maps each ArmingResult from the disarming screen to a callback. Success calls onDisarmed, while
 * Cancelled and Failure both call onCancel.
 */
package app.disarm.ui

import app.zalvivio.ArmingResult

class ZalviVioResultHandler internal constructor(
    private val onDisarmed: () -> Unit,
    private val onCancel: () -> Unit,
) : (ArmingResult) -> Unit {

    override fun invoke(zalviVioResult: ArmingResult) {
        when (zalviVioResult) {
            ArmingResult.Cancelled -> onCancel()
            ArmingResult.Failure -> onCancel()
            ArmingResult.Success -> onDisarmed()
        }
    }

}
