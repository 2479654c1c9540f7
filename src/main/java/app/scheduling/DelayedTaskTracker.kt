/*
 * Keeps at most one pending delayed stop per token. schedule stores the task under the lock before
 * handing it to the scheduler, and both the finished task and cancel remove the entry.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Runs callback.stopWork for a token after a fixed delay unless cancel is called first.
 */
internal class DelayedTaskTracker(
    private val scheduler: RunnableScheduler,
    private val callback: WorkLauncher,
) {
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
    private val pending = linkedMapOf<StartStopToken, Runnable>()
    private val lock = Any()

    fun schedule(token: StartStopToken) {
        val task =
            Runnable {
                try {
                    callback.stopWork(token)
                } finally {
                    synchronized(lock) {
                        pending.remove(token)
                    }
                }
            }
        synchronized(lock) {
            // Scheduling the same token again replaces the stored task, so cancel then reaches
            // only the newer one.
            pending[token] = task
        }
        scheduler.scheduleWithDelay(delayMillis, task)
    }

    fun cancel(token: StartStopToken) {
        val task = synchronized(lock) { pending.remove(token) }
        if (task != null) {
            scheduler.cancel(task)
        }
    }
}
