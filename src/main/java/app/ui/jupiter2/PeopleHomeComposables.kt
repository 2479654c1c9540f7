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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import app.theme2.JupiterDimens
import app.ui.compose.JupiterCard
import com.selvozo.crow.home.zenvelix.home.model.PeopleHomeData

/**
 * Cards appear in call order: permanent user, contacts, then the back arrow. All three are centred
 * in the padded column.
 */
@Composable
fun PeopleHomeScreen(
    data: PeopleHomeData,
    openPermanentUser: () -> Unit,
    openContacts: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    JupiterContext {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(JupiterDimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PeopleCard(
                title = "Permanent user",
                subtitle = data.permanentUser,
                footer = data.permanentUserText,
                onClick = openPermanentUser
            )
            PeopleCard(
                title = "Contacts",
                subtitle = data.contacts,
                footer = data.contactsText,
                onClick = openContacts
            )
            ArrowImageView(onClick = onBackClick)
        }
    }
}

@Composable
fun PeopleCard(title: String, subtitle: String, footer: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    JupiterContext {
        // The whole card is the click target, so a tap on the title, subtitle or footer runs
        // onClick.
        JupiterCard(
            modifier = modifier.clickable(onClick = onClick)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(JupiterDimens.contentPadding)) {
                Text(text = title, style = AppTheme.typography.title)
                Text(text = subtitle, modifier = Modifier.padding(top = 12.dp), style = AppTheme.typography.body)
                // An empty footer adds no third Text and no extra top padding.
                if (footer.isNotEmpty()) {
                    // Text before the first number, the first number highlighted, and the text after the last number.
                    val regex = Regex("\\d+")
                    val parts = regex.split(footer)
                    // groups.firstOrNull() is group 0, the whole match. For "Save 20 now" it is
                    // "20", and the parts are "Save " and " now".
                    val firstNumber = regex.find(footer)?.groups?.firstOrNull()?.value ?: ""

                    // The spans' styles override the body style passed to Text below, so the
                    // number keeps the highlight style.
                    val annotated = buildAnnotatedString {
                        JupiterContext {
                            withStyle(AppTheme.typography.body.toSpanStyle()) { append(parts.first()) }
                            withStyle(AppTheme.typography.highlight.toSpanStyle()) { append(firstNumber) }
                            withStyle(AppTheme.typography.body.toSpanStyle()) { append(parts.last()) }
                        }
                    }
                    Text(text = annotated, modifier = Modifier.padding(top = 12.dp), style = AppTheme.typography.body)
                }
            }
        }
    }
}
