/*
 * Builds, rather than draws, a ColumnScope content lambda that the caller invokes inside a column:
 * a full-size clickable box with one centred icon.
 */
package app.liveapp.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal fun JupiterCardContent(
    onClick: () -> Unit,
    iconId: Int,
): @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = onClick)
    Box(modifier = modifier) {
        // The 32 dp icon has no content description, so accessibility services get no label from
        // it, and the tap target is the whole box, not just the icon.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center)
        )
    }
}
