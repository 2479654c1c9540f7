/*
 * Makes sending a bundle synchronous: c forwards it to analytics and then waits up to 500 timeUnit
 * units for an "_ae" event reported through a. The lock serializes calls to c, and the shared
 * latch exists only while a wait is in progress.
 */
package app.legacy.panel

import Df.d_2
import android.os.Bundle
import android.util.Log
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import u6.a_2
import u6.b_2

class AnalyticsEventWaiter(val analytics: d_2, val timeUnit: TimeUnit) : b_2, a_2 {
    /**
     * Set only while c is waiting; a reads it without taking the lock.
     */
    private var latch: CountDownLatch? = null
    private val lock = Any()

    // Forwards the event and blocks until the "_ae" callback arrives or the wait times out.
    override fun c(bundle: Bundle) {
        synchronized(this.lock) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            this.latch = CountDownLatch(1)
            this.analytics.c(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                if (this.latch!!.await(500, timeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
            }

            this.latch = null
        }
    }

    override fun a(name: String, params: Bundle) {
        // Copying the field to a local means a concurrent reset to null in c cannot break the
        // countDown below.
        val latch = this.latch ?: return
        if ("_ae" == name) {
            latch.countDown()
        }
    }
}
