/*
 * Captures every argument of one BadgeComponents.BadgeBox call, so that invoking the object with a
 * Composer repeats that same call.
 */
package app.ui.compose

import F.S_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PillBadgeCall(
    private val width: Float,
    private val widthColor: Long,
    private val height: Float,
    private val heightColor: Long,
    private val modifier: Modifier,
    private val shape: S_2,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is ignored. The stored flags are passed on with bit 0 set,
        // which Compose reads as forcing recomposition, after updateChangedFlags adjusts them.
        BadgeComponents.BadgeBox(
            width, widthColor, height, heightColor, modifier, shape, content, composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
