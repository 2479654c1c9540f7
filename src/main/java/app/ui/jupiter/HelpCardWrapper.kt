/*
 * Renders a clickable, always-enabled list row whose headline is title, supporting text is
 * subtitle, leading slot is the drawable resource in flags drawn inside a 64dp circle, and
 * trailing slot is the shared chevron. invoke takes the AppTheme so text styles and the circle's
 * fill are read from it at composition time, while onClick and modifier go straight to the
 * ListItemSurface.
 */
package app.ui.jupiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.ListItemRow
import app.ui.compose.ListItemSurface
import app.graphics.B_2

class HelpCardWrapper(val flags: Int, val modifier: Modifier, val title: String, val subtitle: String, val onClick: () -> Unit) {

    @Composable
    operator fun invoke(state: AppTheme) {
        ListItemSurface(
            enabled = true,
            modifier = modifier,
            onClick = onClick
        ) {
            // In the leading Box, clip(CircleShape) comes before background, so the rectangular
            // fill is cut to a circle; the vertical padding sits outside the clip and size(64.dp)
            // sets the circle itself.
            ListItemRow(
                headlineContent = {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 4.dp),
                        style = state.d().j,
                    )
                },
                preLeadingContent = ComposableLambdas.emptyContent,
                leadingContent = {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 9.dp)
                            .clip(CircleShape)
                            .background(state.a().b.a, RectangleShape)
                            .size(64.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The flags integer is used directly as a drawable resource id, and the
                        // tint comes from B_2.g rather than from the theme argument.
                        Icon(
                            painter = painterResource(flags),
                            contentDescription = null,
                            tint = B_2.g,
                        )
                    }
                },
                supportingContent = {
                    Text(
                        text = subtitle,
                        style = state.d().f,
                    )
                },
                postLabelContent = ComposableLambdas.iconContent
            )
        }
    }
}
