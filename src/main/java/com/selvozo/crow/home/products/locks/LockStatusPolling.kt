package com.selvozo.crow.home.products.locks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Reloads the lock statuses at once and then every [intervalMillis] until [stop]; a new [start]
 * replaces the running poll.
 */
class LockStatusPolling(
    private val scope: CoroutineScope,
    private val intervalMillis: Long = 30_000L,
    private val refresh: suspend () -> Unit,
) {
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                refresh()
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
