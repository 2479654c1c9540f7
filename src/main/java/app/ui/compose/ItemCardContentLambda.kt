/*
 * Captures every argument of one ComposableLayouts.DataPanel call, so the call can be replayed
 * later as a function of a Composer and a changed int.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

class ItemCardContentLambda(
    private val items: ImmutableList<DataPanelItem>,
    private val leadingSlot: ComposableLambda,
    private val trailingSlot: ComposableLambda,
    private val badgeContent: ImmutableList<DataPanelBadge>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not read. The captured changedFlags, with bit 1 forced on (6
        // becomes 7), go through updateChangedFlags instead.
        ComposableLayouts.DataPanel(
            items,
            leadingSlot,
            trailingSlot,
            badgeContent,
            modifier,
            enabled,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
