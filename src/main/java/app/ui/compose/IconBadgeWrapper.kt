/*
 * Holds every argument of one IconBadge call so that the same call can be repeated when Compose
 * restarts this scope. The fields are passed back in their declared order.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

/**
 * Restart callback that invokes IconBadge again on recomposition.
 */
class IconBadgeWrapper(
    val style: JupiterIconBadgeStyle,
    val size: Float,
    val modifier: Modifier,
    val tint: Boolean,
    val content: F.S_2,
    val shape: Float,
    val baseContent: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Positional order must match IconBadge; size and shape are both Float, so a swap compiles
        // silently. defaultFlags is passed through unchanged, while changedFlags gets its lowest
        // bit set.
        IconBadge(
            style,
            size,
            modifier,
            tint,
            content,
            shape,
            baseContent,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
