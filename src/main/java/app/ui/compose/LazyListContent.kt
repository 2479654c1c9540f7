/*
 * Works as the recomposition callback for ScreenGrid: the stored values go back in their original
 * order, with the composer supplied by the runtime.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

// Restarts ScreenGrid with the arguments of its last composition.
class ScreenGridRestart(
    val items: ImmutableList<ScreenItem>,
    val leadingContent: f0.a_2,
    val trailingContent: f0.a_2,
    val modifier: Modifier,
    val enabled: Boolean,
    val contentType: @Composable () -> Unit,
    val extraFlags: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Bit 1 is ORed into extraFlags before updateChangedFlags, and the result takes
        // ScreenGrid's changed position. changedFlags follows it unmodified.
        val flags = updateChangedFlags(extraFlags or 1)
        ScreenGrid(
            items,
            leadingContent,
            trailingContent,
            modifier,
            enabled,
            contentType,
            composer,
            flags,
            changedFlags,
        )
    }
}
