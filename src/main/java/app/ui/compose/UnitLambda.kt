/*
 * A shared no-argument lambda that does nothing when invoked.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
