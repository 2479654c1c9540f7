/*
 * Handles a lock toggle by loading the panel model, then either quick-locking or publishing a PIN
 * request; if the panel can't be loaded, it only logs the error.
 */
package app.allefen

import com.selvozo.models.LockingEvent
import result.ApiResult
import app.logging.Logger

internal suspend fun AlleFenViewModel.onLockCheckedChangedBody(event: LockingEvent) {
	when (val result = getPanelModelUseCase()) {
		is ApiResult.Success -> {
			val panel = result.value
			when (event) {
				is LockingEvent.Lock -> {
					// Quick lock skips the PIN prompt
					if (panel.quickLockEnabled) {
						quickLock(event)
					} else {
						pinCodeRequest.value = PinCodeRequest(panel.id, panel.pinLength, event)
					}
				}
				is LockingEvent.Unlock -> {
					// Unlocking always asks for the PIN whatever quickLockEnabled says, and other
					// event types are ignored.
					pinCodeRequest.value = PinCodeRequest(panel.id, panel.pinLength, event)
				}
				else -> {}
			}
		}
		is ApiResult.Failure -> {
			Logger.d("No panel available. Error: ${result.error}")
		}
	}
}
