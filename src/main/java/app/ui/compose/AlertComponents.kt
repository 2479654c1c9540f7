package app.ui.compose

import app.daldenix.FeedbackNavigationAction
import app.daldenix.SupportTrackingAction
import app.telmetix.hilt.TelmeTixScaffold
import app.theme2.Corners
import app.theme2.JupiterThemeOptional as JupiterTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/**
 * Renders the given text with navigation and cancel actions inside the Jupiter theme.
 *
 * @param text Text content to display
 * @param onNavigate Action invoked when the user requests navigation
 * @param cancelAction Action invoked when the user cancels
 * @param modifier Modifier for styling and layout behavior
 */
@Composable
fun showText(text: String, onNavigate: FeedbackNavigationAction, cancelAction: SupportTrackingAction, modifier: Modifier) {
    // JupiterTheme encloses the scaffold so the scaffold is composed with the Jupiter theme in
    // effect.
    JupiterTheme {
        // onNavigate fills the scaffold's negativeAction slot, and cancelAction fills its own
        // slot.
        TelmeTixScaffold(text, modifier, cancelAction = cancelAction, negativeAction = onNavigate)
    }
}

/**
 * Renders a clickable, rounded card with a title and an optional subtitle.
 *
 * @param title Title text displayed on the card
 * @param containerColor Background color of the card
 * @param titleColor Color passed to the card content
 * @param accentColor Second color passed to the card content
 * @param negativeLabel Resource id passed to the card content
 * @param onDismiss Callback invoked when the card is clicked
 * @param onConfirm Callback passed to the card content
 * @param modifier Modifier for styling and layout behavior
 * @param subtitle Optional subtitle text providing additional context
 */
@Composable
fun showTitledDialog(
    title: String,
    containerColor: Color,
    titleColor: Color,
    accentColor: Color,
    negativeLabel: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier,
    subtitle: String? = null
) {
    // The Card must sit inside JupiterTheme because its contentColor reads
    // colors.foreground.primary from that theme's scope.
    JupiterTheme {
        // clickable comes before clip, so the click ripple covers the unclipped rectangular
        // bounds. Swapping the two changes the touch feedback shape.
        Card(
            modifier = modifier
                .clickable(onClick = onDismiss)
                .clip(RoundedCornerShape(Corners.default)),
            colors = CardDefaults.cardColors(
                containerColor = containerColor,
                contentColor = colors.foreground.primary,
            ),
        ) {
            // onConfirm goes to the inner content while a click anywhere on the card calls
            // onDismiss. A null subtitle is passed through as is.
            TextContent(title, subtitle, titleColor, accentColor, negativeLabel, onConfirm)
        }
    }
}
