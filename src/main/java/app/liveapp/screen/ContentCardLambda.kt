/*
 * Stores the arguments of one LiveAppCards.Header call and replays them, together with its own
 * stored changed flags, whenever it is invoked with a composer.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ContentCardLambda(
    private val icon: Int,
    private val title: String,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value the composer passes in is ignored; the stored flags get their lowest
        // bit set (0 becomes 1, 6 becomes 7) before updateChangedFlags runs.
        val flags = updateChangedFlags(this.changed or 1)
        LiveAppCards.Header(
            this.icon,
            this.title,
            this.modifier,
            this.onClick,
            composer,
            flags
        )
    }
}
