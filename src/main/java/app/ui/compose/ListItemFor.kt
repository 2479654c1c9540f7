package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.theme2.JupiterDimens
import app.theme2.ListItemPosition

/**
 * Draws [item] as one row of a group of items: its corners are rounded on the group's outer
 * edges only, so that the rows of a group read as one card.
 */
@Composable
fun ListItemFor(
    item: ListItem,
    position: ListItemPosition = ListItemPosition.Single,
    modifier: Modifier = Modifier,
) {
    BuiltForType(item, position.shape(), modifier)
}

private fun ListItemPosition.shape(): Shape {
    val radius = JupiterDimens.cornerRadius
    return when (this) {
        ListItemPosition.Single -> RoundedCornerShape(radius)
        ListItemPosition.First -> RoundedCornerShape(topStart = radius, topEnd = radius)
        ListItemPosition.Middle -> RectangleShape
        ListItemPosition.Last -> RoundedCornerShape(bottomStart = radius, bottomEnd = radius)
    }
}
