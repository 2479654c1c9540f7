/*
 * Draws an icon for a room: the resource comes from PlaceKeyResources by the room temperatures'
 * key, its painter from IconPainters, and its tint from BadgeColorFilter.
 */
package app.temperature.details

import app.graphics.BadgeColorFilter
import app.lanredex.PlaceKeyResources
import app.di.component.IconPainters
import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.models.lanredex.RoomTemperatures

class RoomTitleHeader(
    private val temperatures: RoomTemperatures
) {
    // header is the receiver scope of the surrounding header; it is not used here
    @Composable
    operator fun invoke(header: Any) {
        // The resource is looked up again on every composition, so a changed key in a new
        // RoomTemperatures shows a different icon.
        val iconRes = PlaceKeyResources.getIconRes(temperatures.key)
        // A null contentDescription makes accessibility services treat the icon as decorative and
        // read nothing for it.
        Icon(
            painter = IconPainters.painter(iconRes),
            contentDescription = null,
            modifier = g_2.j(Modifier, 48.dp),
            tint = BadgeColorFilter.iconTint
        )
    }
}
