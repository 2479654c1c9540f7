/*
 * Draws a room's icon at 48 dp. The drawable is looked up from the room's key through
 * PlaceKeyResources.
 */
package app.magnets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.models.lanredex.RoomEntrances
import app.lanredex.PlaceKeyResources

@Composable
fun RoomMagnetsHeader(
    entranceRoom: RoomEntrances,
) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = PlaceKeyResources.getIconRes(entranceRoom.key)),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
    )
}
