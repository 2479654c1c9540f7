/*
 * Renders the people home by handing its data and callbacks to PeopleHomeContextLambda, and
 * supplies PeopleCard, a clickable card whose optional footer bolds the first number it contains.
 * PeopleCard stacks title, subtitle and footer in one padded column inside a
 * JupiterContext-wrapped JupiterCard.
 */
package app.ui.jupiter2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import app.theme2.JupiterDimens
import app.ui.compose.JupiterCard
import com.selvozo.crow.home.zenvelix.home.model.PeopleHomeData

/**
 * The people home (PeopleHomeContextLambda): the permanent users card, the contacts card and the
 * way back.
 */
@Composable
fun PeopleHomeScreen(
    data: PeopleHomeData,
    openPermanentUser: () -> Unit,
    openContacts: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Arguments go in the order the lambda takes them, with modifier first, not in this function's
    // parameter order.
    PeopleHomeContextLambda(modifier, data, onBackClick, openPermanentUser, openContacts)
}

@Composable
fun PeopleCard(title: String, subtitle: String, footer: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    JupiterContext {
        // The whole card, not just its text, receives the click.
        JupiterCard(
            modifier = modifier.clickable(onClick = onClick)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(JupiterDimens.contentPadding)) {
                Text(text = title, style = AppTheme.typography.heading5)
                Text(text = subtitle, modifier = Modifier.padding(top = 12.dp), style = AppTheme.typography.bodyLarge)
                // An empty footer draws nothing, so no blank padded line appears.
                if (footer.isNotEmpty()) {
                    // Text before the first number, the first number highlighted, and the text after the last number.
                    val regex = Regex("\\d+")
                    val parts = regex.split(footer)
                    // Group 0 is the whole match; with no digits this is "" and split returns the
                    // footer unchanged as its only part.
                    val firstNumber = regex.find(footer)?.groups?.firstOrNull()?.value ?: ""

                    val body = AppTheme.typography.bodyLarge.toSpanStyle()
                    val highlight = AppTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()
                    val annotated = buildAnnotatedString {
                        withStyle(body) { append(parts.first()) }
                        withStyle(highlight) { append(firstNumber) }
                        // For "Added 5 today", parts are "Added " and " today" around the bold
                        // "5"; with no number, size is 1 and the footer is written once.
                        if (parts.size > 1) withStyle(body) { append(parts.last()) }
                    }
                    // The span styles override the base bodyLarge style only where the number is
                    // highlighted.
                    Text(text = annotated, modifier = Modifier.padding(top = 12.dp), style = AppTheme.typography.bodyLarge)
                }
            }
        }
    }
}
