package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import app.theme2.JupiterDimens

class NavigationIconSlot(
    val icon: ImageVector?
) {
    @Composable
    operator fun invoke() {
        val imageItem = icon
        // When icon is null, nothing is emitted. Otherwise the icon is sized to
        // JupiterDimens.iconSize and tagged for tests.
        imageItem?.let { icon ->
            Icon(
                icon, null,
                Modifier.size(JupiterDimens.iconSize)
                    .testTag("ListItem.Navigation.Icon"),
            )
        }
    }
}
