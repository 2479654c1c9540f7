/*
 * Runs block with a session value tied to the caller's job. The new session replaces the one in
 * sessionRef, and the replaced session's job is cancelled and awaited before block starts.
 * Afterwards the reference is cleared only if it still holds this session.
 */
package layout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

internal class SessionMutexLambda<T>(
    private val valueFactory: (CoroutineScope) -> T,
    private val sessionRef: AtomicReference<JobValue<Any?>>,
    private val block: suspend (Any?) -> Any?,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val session = JobValue<Any?>(
            scope.coroutineContext.job,
            valueFactory(scope),
        )
        sessionRef.getAndSet(session)?.let { previous ->
            previous.job.cancelAndJoin()
        }
        try {
            return block(session.value)
        } finally {
            // Clear out the session now that we are done with it.
            while (true) {
                // Exits once the clear succeeds or another session has taken the slot; it loops
                // again only when compareAndSet fails while the slot still holds this session.
                if (sessionRef.compareAndSet(session, null) || sessionRef.get() != session) break
            }
        }
    }
}
