/*
 * Draws the selected mark for one colour row. It shows a 24 dp icon tinted with the theme's
 * primary foreground colour when the row's colour equals the selected one, and draws nothing
 * otherwise.
 */
package app.keytags.pairing

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R as BoltR
import com.selvozo.domain.keytags.model.KeyTagColor

@Composable
internal fun SwatchContent(
    color: KeyTagColor,
    selectedColor: KeyTagColor?,
    theme: AppTheme
) {
    // A null selectedColor never equals an enum entry, so no mark appears until a colour is
    // chosen. The icon has no content description.
    if (color == selectedColor) {
        Icon(
            painter = painterResource(id = BoltR.drawable.selected_record),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = theme.colors.foreground.primary
        )
    }
}
