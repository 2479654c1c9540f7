/*
 * Enqueues a unique WidgetWorker run whose ACTION is PERIODIC_UPDATE, which the worker handles as
 * a full widget refresh.
 */
package com.selvozo.data

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.workDataOf

class PeriodicUpdateEnqueuer(
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {

        val workName = "PERIODIC_UPDATE"

        WidgetWorker.WorkScheduler.enqueueWork(
            context = context,
            workName = workName,
            data = workDataOf("ACTION" to workName),
            workPolicy = ExistingWorkPolicy.KEEP,
        )
    }
}
