/*
 * Draws a rounded, themed card holding a row that starts with a question-mark icon, followed by
 * caller-supplied content placed in the same row.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppTheme

object QuestionIconLayout {

    @Composable
    fun Content(
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Clipping before background keeps the fill inside the 12dp rounded corners; swapping them
        // would paint square corners.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.background.primary),
        ) {
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
            ) {
                // A null content description leaves the icon out of accessibility announcements,
                // treating it as decoration.
                Icon(
                    painter = painterResource(R.drawable.ic16_questionmark),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.foreground.primary,
                )

                // Content runs in RowScope, so callers can use weight to share the width left
                // after the icon.
                content()
            }
        }
    }
}
