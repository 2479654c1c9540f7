/*
 * A singleton no-argument function that logs the same fixed info message as UserCancelLogger.
 */
package app.wifi.injection

import logging.AppLogger

internal object UserCancelReporter : () -> Unit {
    override fun invoke() = AppLogger.logInfo("or user cancelled.")
}
