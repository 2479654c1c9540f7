/*
 * A single shared object that logs one fixed message each time it is invoked.
 */
package permanent.detail.ui

import logging.AppLogger
import kotlin.jvm.internal.Lambda

object CancelLogger : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        AppLogger.log("or user cancelled.")
    }
}
