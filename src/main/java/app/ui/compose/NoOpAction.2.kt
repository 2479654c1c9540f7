/*
 * Shared zero-argument function object; calling it does nothing.
 */
package app.ui.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
