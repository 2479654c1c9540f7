/*
 * Stores the arguments of a loadingIndicator call and replays them on each invoke with the given
 * composer, setting the lowest bit of the stored flags first.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LiveAppCardLambda2(
    val iconRes: Int,
    val isCompact: Boolean,
    val iconSize: Float,
    val modifier: Modifier,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        loadingIndicator(iconRes, isCompact, iconSize, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
