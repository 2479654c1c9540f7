/*
 * Provides a shared no-argument function value that writes a fixed info message each time it is
 * called.
 */
package app.wifi.injection

import logging.AppLogger

internal class UserCancelLogger {
    companion object {
        @JvmField
        val INSTANCE: () -> Unit = { AppLogger.logInfo("or user cancelled.") }
    }
}
