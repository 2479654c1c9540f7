/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package app.ui.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NoOpBooleanHandler : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
