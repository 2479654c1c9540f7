/*
 * Draws the ic_next drawable as a list item's trailing icon at the theme icon size with a test
 * tag, or draws nothing at all when showChevron is false.
 */
package app.temperature.details

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.theme2.JupiterDimens

@Composable
fun ChevronIconContent(
    showChevron: Boolean
) {
    if (showChevron) {
        val modifier = Modifier
            .testTag("ListItem.Chevron")
            .size(JupiterDimens.iconSize)
        Icon(
            painter = painterResource(R.drawable.ic_next), contentDescription = null,
            modifier = modifier
        )
    }
}
