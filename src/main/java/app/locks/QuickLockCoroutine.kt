/*
 * Reads the first value of the panel flow; on Right it sends a Lock event for that panel's id, and
 * on Left it returns PanelError.NoPanelAvailable without trying to lock.
 */
package app.locks

import app.feedback.domain.SessionDependencies
import arrow.core.Either
import com.selvozo.models.LockingEvent
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.flow.first

suspend fun QuickLockCoroutine(useCase: SessionDependencies, userId: String) = when (val panelResponse = useCase.auth.panelSource.panelFlow.first()) {
    is Either.Right -> useCase.auth.setLockStatus(
        panelResponse.value.panelId,
        LockingEvent.Lock(userId),
        null,
    )

    is Either.Left -> Either.Left(PanelError.NoPanelAvailable)
}
