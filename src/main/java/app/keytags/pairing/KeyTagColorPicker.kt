/*
 * Public entry point for the key tag colour list. It wraps ColorPickerContent in the theme's
 * ContentSlot, whose lambda receiver supplies the AppTheme that ColorPickerContent extends, and
 * passes every argument through unchanged.
 */
package app.keytags.pairing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.domain.keytags.model.KeyTagColor

@Composable
fun KeyTagColorPicker(
    color: KeyTagColor?,
    onColorPick: (KeyTagColor) -> Unit,
    modifier: Modifier = Modifier
) {
    JupiterContext {
        ColorPickerContent(
            modifier = modifier,
            onColorPick = onColorPick,
            color = color
        )
    }
}
