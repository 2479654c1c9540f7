/*
 * A shared callback that takes an Offset and ignores it.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

class OffsetXLambda : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(value: Offset) {
    }

    companion object {
        @JvmField
        val INSTANCE: OffsetXLambda = OffsetXLambda()
    }
}
