/*
 * Captures the arguments of one StyledCard call and replays it when invoked with a Composer and a
 * changed int, passing on the stored modifier, color style, content and shape slot.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import card.CardContent
import com.selvozo.jupiter.component.JupiterCardColorStyle
import kotlin.jvm.internal.Lambda

class JupiterCardContentLambda(
    private val modifier: Modifier,
    private val cardColorStyle: JupiterCardColorStyle,
    private val cardContent: CardContent,
    private val cardShape: ComposableLambda,
    private val changedFlags: Int,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured changedFlags, with bit 1 set (0 becomes 1), go through updateChangedFlags;
        // flags passes through as is, and the changed argument is not read.
        StyledCard(
            modifier,
            cardColorStyle,
            cardContent,
            cardShape,
            composer,
            updateChangedFlags(changedFlags or 1),
            flags,
        )
    }
}
