/*
 * Builds a themed composable lambda that shows a text followed by a phone number in the action
 * colour. Tapping anywhere on the text opens the dialer. The number that is shown and the number
 * that is dialled come in as separate parameters, so how the number is formatted for display does
 * not change what gets dialled.
 */
package app.ui.keytags

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.theme2.AppTheme

/** Text followed by the customer service number, which opens the dialer when tapped. */
internal fun customerServiceLabelContent(
    phoneNumber: String,
    text: String,
    dialNumber: String,
): @Composable AppTheme.() -> Unit = {
    val context = LocalContext.current
    val label = buildAnnotatedString {
        // The caller's text is drawn in the primary foreground colour so that it stands apart from
        // the number.
        withStyle(SpanStyle(color = AppTheme.colors.foreground.primary)) {
            append(text)
        }
        // Starts a string annotation over the number span. The pop() call further down closes it,
        // so only the number lies inside the annotation.
        pushStringAnnotation("CUSTOMER SERVICE", phoneNumber)
        withStyle(SpanStyle(color = AppTheme.colors.foreground.action)) {
            // The leading space keeps the number from running into the end of the text.
            append(" $phoneNumber")
        }
        pop()
    }
    Text(
        text = label,
        modifier = Modifier.clickable {
            // ACTION_DIAL only opens the dialer with the number filled in. It never places the
            // call itself.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$dialNumber")))
        },
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyNormal,
    )
}
