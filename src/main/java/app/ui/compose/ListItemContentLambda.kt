/*
 * Composable content callback that forwards its captured title and styling values to
 * showStyledText and ignores the flags it is invoked with.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ListItemContentLambda(
    private val title: String,
    private val color: Long,
    private val modifier: Modifier,
    private val alpha: Float,
    private val backgroundColor: Long,
    private val maxLines: Int,
    private val minLines: Int,
    private val overflow: Int,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Passes the captured changed bits with bit 0 set, run through updateChangedFlags, in
        // place of the incoming flags argument.
        showStyledText(
            title, color, modifier, alpha, backgroundColor,
            maxLines, minLines, overflow, composer, updateChangedFlags(changed or 1)
        )
    }
}
