package app.scheduling

import scheduler.RunnableScheduler
import work.Callback
import work.Token
import java.util.concurrent.TimeUnit

/**
 * Runs callback.bindClientToProcess for a token after a fixed delay unless cancel is called first.
 */
internal class DelayedTaskTracker(
    private val scheduler: RunnableScheduler,
    private val callback: Callback,
) {
    /**
     * 90 minutes, that is 5,400,000 ms.
     */
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
    private val pending = linkedMapOf<Token, Runnable>()
    private val lock = Any()

    fun schedule(token: Token) {
        val task =
            Runnable {
                try {
                    callback.bindClientToProcess(token)
                } finally {
                    synchronized(lock) {
                        pending.remove(token)
                    }
                }
            }
        // Stored before scheduling, so cancel can find the task once it can run.
        synchronized(lock) {
            pending[token] = task
        }
        scheduler.scheduleWithDelay(task, delayMillis)
    }

    fun cancel(token: Token) {
        val task = synchronized(lock) { pending.remove(token) }
        if (task != null) {
            scheduler.cancel(task)
        }
    }
}
