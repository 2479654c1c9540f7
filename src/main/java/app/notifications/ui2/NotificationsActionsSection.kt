/*
 * Shows two actions, a full-width turn-on button that calls onTurnOn and an underlined link that
 * calls onMaybeLater. Each click handler reads isInProgress when the click happens. While it is
 * true, neither action fires, and the button shows a small spinner beside its label. The caller
 * owns the flag and passes it in, so once it goes back to false on recomposition, both actions
 * respond again.
 */
package app.notifications.ui2

import app.theme2.ContentSlot
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import automation.tips.MaybeLaterAction
import automation.tips.TurnOnPushAction
import app.ui.compose.JupiterButton

@Composable
fun NotificationsActionsSection(
    isInProgress: Boolean,
    onTurnOn: TurnOnPushAction,
    onMaybeLater: MaybeLaterAction,
) {
    ContentSlot {
        // Clicks are ignored while a request is in progress.
        JupiterButton(
            onClick = {
                if (!isInProgress) {
                    onTurnOn.invoke()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            // The Box fills the button's width so the label can stay centred while the spinner
            // sits at the right edge on top of it, without pushing the label aside.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(2131951884),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    style = typography.bodyNormal,
                )
                // When the flag is false, the indicator is not composed at all. The button then
                // holds only the centred label.
                if (isInProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterEnd),
                        color = colors.background.primary,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }

        // Padding comes before clickable, so the 24dp gap above the link is not part of its touch
        // area.
        Text(
            text = stringResource(2131951882),
            modifier = Modifier
                .padding(top = 24.dp)
                .clickable {
                    // This uses the same guard as the button above. The link shows no spinner of
                    // its own, so taps during a request simply do nothing.
                    if (!isInProgress) {
                        onMaybeLater.invoke()
                    }
                },
            color = colors.foreground.primary,
            style = typography.bodyNormal.copy(textDecoration = TextDecoration.Underline),
        )
    }
}
