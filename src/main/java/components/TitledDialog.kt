/*
 * A Card holds three stacked parts: an icon-and-title row, the message text, and a right-aligned
 * row of two buttons. The caller supplies the texts, colours and click callbacks, while the button
 * labels come from string resources.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R

/**
 * A call to action card of the products overview: its icon and title, the message, and two
 * buttons: the primary one (read more) and the secondary one (dismiss).
 */
@Composable
fun showTitledDialog(
    title: String,
    titleColor: Color,
    descriptionColor: Color,
    primaryButtonColor: Color,
    primaryButtonClick: () -> Unit,
    secondaryButtonClick: () -> Unit,
    @DrawableRes iconResource: Int,
    message: String,
    modifier: Modifier,
) {
    // The caller's modifier sizes and places the card.
    Card(modifier = modifier) {
        // Content gets 16dp padding, and the three parts sit 8dp apart.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A 24dp icon with no content description.
                Icon(painterResource(iconResource), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(text = title, color = titleColor, style = AppTheme.typography.heading6)
            }
            // The message uses the caller's descriptionColor.
            Text(text = message, color = descriptionColor, style = AppTheme.typography.bodyNormal)
            // The buttons sit at the card's right edge: dismiss first, then read more.
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The dismiss button is text-only, and its label uses primaryButtonColor.
                TextButton(onClick = secondaryButtonClick) {
                    Text(AppTheme.stringResource(R.string.cta_dismiss_button), color = primaryButtonColor)
                }
                // The read-more button is filled with primaryButtonColor, so both buttons share
                // that one colour.
                Button(onClick = primaryButtonClick, colors = ButtonDefaults.buttonColors(containerColor = primaryButtonColor)) {
                    Text(AppTheme.stringResource(R.string.cta_read_more_button))
                }
            }
        }
    }
}
