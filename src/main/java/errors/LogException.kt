package errors

import logging.AppLogger

/**
 * Writes the throwable to the app's log.
 */
fun Throwable.logException() {
    AppLogger.logError(this)
}
