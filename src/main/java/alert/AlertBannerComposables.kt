/*
 * Renders a centred vertical alert made of an optional icon, title, subtitle, filled retry button
 * and outlined dismiss button, each drawn only when its value is non-null. AlertBanner turns the
 * AlertIcons value into its drawable id and passes everything else unchanged to AlertBody.
 * AlertBody lays the parts out in a Column inside ContentSlot, which supplies the colors and
 * typography and the theme receiver handed to the button contents. A part left null is skipped
 * entirely, so its top padding is not added either.
 */
package alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.JupiterButton
import app.ui.compose.JupiterOutlinedButton
import app.theme2.ContentSlot
import com.selvozo.jupiter.component.alert.AlertIcons

/**
 * Callbacks default to no-ops, so a banner without button texts needs no handlers; passing onRetry
 * without retryText has no visible effect because that button is never composed.
 */
@Composable
fun AlertBanner(
    modifier: Modifier = Modifier,
    icon: AlertIcons?,
    title: String?,
    subtitle: String? = null,
    retryText: String? = null,
    onRetry: () -> Unit = {},
    outlinedText: String? = null,
    onDismiss: () -> Unit = {}
) {
    AlertBody(
        modifier = modifier,
        icon = icon?.icon,
        title = title,
        subtitle = subtitle,
        retryText = retryText,
        onRetry = onRetry,
        outlinedText = outlinedText,
        onDismiss = onDismiss
    )
}

/**
 * Takes a raw drawable resource id instead of AlertIcons; the modifier applies only to the outer
 * Column, not to the individual parts.
 */
@Composable
fun AlertBody(
    modifier: Modifier,
    icon: Int?,
    title: String?,
    subtitle: String?,
    retryText: String?,
    onRetry: () -> Unit,
    outlinedText: String? = null,
    onDismiss: () -> Unit = {}
) {
    ContentSlot {
        Column(modifier = modifier) {
            // Modifier order matters here: the circle background is applied before padding and
            // size, so it covers the 32dp icon plus 16dp on each side, a 64dp circle.
            icon?.let {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .background(colors.background.secondary, CircleShape)
                        .padding(16.dp)
                        .size(32.dp)
                )
            }
            // The 16dp top padding is applied even when no icon is shown, so a title-only banner
            // still starts 16dp down.
            title?.let {
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp)
                        .testTag("title"),
                    style = typography.heading5.copy(textAlign = TextAlign.Center)
                )
            }
            subtitle?.let {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp)
                        .testTag("subtitle"),
                    style = typography.bodyNormal.copy(textAlign = TextAlign.Center)
                )
            }
            // The retry button gets 24dp of top spacing and the dismiss button 8dp, so the buttons
            // sit closer to each other than to the text; this@ContentSlot passes the slot's
            // receiver as the AppTheme.
            retryText?.let {
                JupiterButton(
                    onClick = onRetry,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp)
                        .testTag("genericErrorButton")
                ) {
                    ErrorButtonContent(theme = this@ContentSlot, text = retryText)
                }
            }
            outlinedText?.let {
                JupiterOutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                ) {
                    OutlinedButtonContent(theme = this@ContentSlot, text = outlinedText)
                }
            }
        }
    }
}
