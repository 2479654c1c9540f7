/*
 * A shared no-argument callback that logs an info message when invoked.
 */
package app.ui.jupiter2

import logging.AppLogger

object CancelLogger : () -> Unit {
    override fun invoke() {
        AppLogger.info("or user cancelled.")
    }
}
