/*
 * Logs a fixed debug message through AppLogger each time it is invoked as a no-argument callback.
 */
package permanent.detail.ui

import logging.AppLogger

internal object CancelLogger2 : () -> Unit {

    override fun invoke() {
        ("or user cancelled.")
            .let { msg ->
                AppLogger.debug(msg)
            }
    }
}
