/*
 * Replays a TitledCard.TitledCardContent call with its captured arguments, ignoring the changed
 * value passed to invoke and sending its stored flags with the lowest bit set through
 * updateChangedFlags.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class TitledCardLambda(
    private val icon: Int,
    private val title: String,
    private val titleShort: String,
    private val modifier: Modifier,
    private val position: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The lowest bit lies inside TitledCardContent's skip mask, so a replay built with that
        // bit present does not take the skip path.
        TitledCard.TitledCardContent(
            this.icon,
            this.title,
            this.titleShort,
            this.modifier,
            this.position,
            this.selected,
            this.onClick,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
