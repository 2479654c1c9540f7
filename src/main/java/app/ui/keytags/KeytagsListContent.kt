/*
 * Lays out a full-screen message centred on the primary background. It shows a circular icon
 * badge, a title, a description and an outlined action button. The description is either plain
 * secondary text or, when a phone number is present, the tappable customer service label. Callers
 * pass an empty string rather than null for a missing number, so a check on the string's length
 * chooses between the two. The button always runs the onClick that the caller supplies.
 */
package app.ui.keytags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.JupiterOutlinedButton

/** Centered icon, title and description with an action button below. */
internal fun keytagsMessageContent(
    iconBackground: Color,
    title: String,
    onClick: () -> Unit,
    icon: Int,
    phoneNumber: String,
    description: String,
    dialNumber: String,
    buttonText: String,
): @Composable AppTheme.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background.primary),
        contentAlignment = Alignment.Center,
    ) {
        // The column fills the width so that its children centre horizontally across the whole
        // screen, not just within their own width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 64dp box is clipped to a circle before its background is drawn, so the caller's
            // colour fills only the circle. The 32dp icon sits centred inside it. Its
            // contentDescription is null, so accessibility services treat it as decorative.
            Box(modifier = Modifier.size(64.dp).clip(CircleShape).background(iconBackground)) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).align(Alignment.Center),
                    tint = AppTheme.colors.foreground.primary,
                )
            }
            // The 16dp vertical padding keeps the title apart from the icon above and the
            // description below.
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.foreground.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.heading5,
            )
            // For example, a phoneNumber of "800" gives the label branch, while "" gives the plain
            // Text branch.
            Row {
                // A phone number switches the description to the tappable customer service label.
                if (phoneNumber.length > 0) {
                    // The description becomes the label's leading text and the number is appended
                    // after it. Unlike the plain branch, no horizontal padding is added here.
                    CustomerServiceLabel(description, phoneNumber, dialNumber)
                } else {
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = JupiterDimens.horizontalPadding),
                        color = AppTheme.colors.foreground.secondary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.bodyNormal,
                    )
                }
            }
            // The 16dp top padding separates the button from the description row.
            JupiterOutlinedButton(
                onClick = onClick,
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(
                    text = buttonText,
                    color = AppTheme.colors.foreground.primary,
                    style = AppTheme.typography.heading6,
                )
            }
        }
    }
}
