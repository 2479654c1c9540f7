/*
 * Replays one OptionButton call from stored arguments, keeping its two colors as raw Long values
 * instead of Color objects.
 */
package app.settings.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

class ThemeOptionTextLambda(
    private val text: String,
    private val painter: Painter,
    private val start: Long,
    private val end: Long,
    private val isSelected: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Each Long is read as unsigned bits to rebuild the Color, so it must hold a Color's
        // packed value.
        OptionButton(text, painter, Color(start.toULong()), Color(end.toULong()), isSelected, modifier, onClick)
    }
}
