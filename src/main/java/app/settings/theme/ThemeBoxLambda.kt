/*
 * Captures the arguments of one GradientBackground call so the call can be repeated as a
 * (Composer, Int) function; each invoke replays the stored start, end, modifier and content.
 */
package app.settings.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ThemeBoxLambda(
    private val start: Long,
    private val end: Long,
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        GradientBackground(start, end, modifier, content)
    }
}
