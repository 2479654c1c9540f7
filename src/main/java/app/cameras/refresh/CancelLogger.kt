/*
 * Singleton action that writes one info log line each time it runs.
 */
package app.cameras.refresh

import logging.AppLogger

internal object CancelLogger: () -> Unit {
    override fun invoke() {
        AppLogger.info("or user cancelled.")
    }
}
