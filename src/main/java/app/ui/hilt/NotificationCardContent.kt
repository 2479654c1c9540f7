/*
 * Lays out a material card with a heading, a description and two right-aligned buttons, reading
 * every text from string resources through the theme. It holds no state and only forwards the two
 * taps to the caller's callbacks.
 */
package app.ui.hilt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R

/**
 * The feedback call to action of the products overview: it asks for the user's feedback; the
 * primary button opens the feedback tab, the secondary one dismisses the card.
 */
@Composable
fun NotificationCardContent(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier,
) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = AppTheme.stringResource(R.string.feedback_title), style = AppTheme.typography.heading6)
            Text(text = AppTheme.stringResource(R.string.feedback_cta_description), style = AppTheme.typography.bodyNormal)
            // align(Alignment.End) is available because the Row sits in the Column's scope, and it
            // pushes the buttons to the card's trailing edge.
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The dismiss action comes first, so it sits to the left of the filled primary
                // button in left-to-right layouts.
                TextButton(onClick = onSecondaryButtonClick) { Text(AppTheme.stringResource(R.string.cta_dismiss_button)) }
                Button(onClick = onPrimaryButtonClick) { Text(AppTheme.stringResource(R.string.feedback_cta_primary)) }
            }
        }
    }
}
