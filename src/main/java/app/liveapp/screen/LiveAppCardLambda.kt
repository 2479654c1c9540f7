/*
 * Stores the seven arguments of a LiveAppCards.Card call plus its original changed flags and
 * replays them whenever it is invoked with a composer, ignoring the changed value that the
 * composer passes in.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class LiveAppCardLambda(
    private val icon: Int,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit before updateChangedFlags means the replayed call is made with
        // the force bit present in its flags.
        val flags = updateChangedFlags(this.changed or 1)
        LiveAppCards.Card(
            this.icon,
            this.title,
            this.subtitle,
            this.description,
            this.selected,
            this.modifier,
            this.onClick,
            composer,
            flags
        )
    }
}
