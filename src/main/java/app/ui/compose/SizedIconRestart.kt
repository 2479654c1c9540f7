/*
 * Works as the recomposition callback for drawSizedIcon. invoke ORs bit 1 into the stored changed
 * value, passes the result through updateChangedFlags, and calls drawSizedIcon again with the
 * stored icon resource, size and modifier.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts drawSizedIcon with the arguments of its last composition.
class SizedIconRestart(
    val iconRes: Int,
    val iconSize: Float,
    val modifier: Modifier,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val flags = updateChangedFlags(changed or 1)
        drawSizedIcon(
            iconRes,
            iconSize,
            modifier,
            composer,
            flags,
        )
    }
}
