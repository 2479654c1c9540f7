/*
 * Draws the body of the video card. An image sits on top, and below it is a full-width centered
 * strip holding a formatted text and a trailing icon. The theme instance supplies the colors, the
 * typography and the string lookup. The constructor string is the only value inserted into the
 * text. ScreenLambda creates one of these per card and invokes it inside the card's content block.
 */
package app.video.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

internal class CardLambda(
    private val receiver: AppTheme,
    private val exposureDate: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column {
            Image(painterResource(2131165697), contentDescription = null)
            // Background and vertical padding sit on the row itself, so the colored strip spans
            // the full card width while the text and icon stay centered as one group. Both use
            // foreground.secondary.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(receiver.colors.background.primary)
                    .padding(top = 3.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = receiver.stringResource(2131953509, exposureDate),
                    color = receiver.colors.foreground.secondary,
                    textAlign = TextAlign.Center,
                    style = receiver.typography.bodyNormal,
                )
                Icon(
                    painter = painterResource(2131165537),
                    contentDescription = null,
                    tint = receiver.colors.foreground.secondary,
                )
            }
        }
    }
}
