/*
 * Lays out the deleted-account page as one centred column: a circled icon, a message, a thanks
 * line naming the brand, and a Done button. Because it is an extension on AppTheme, it resolves
 * strings through the theme and hands the same theme to the button label.
 */
package account.deleted

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.JupiterButton
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.TextStyleHelper.withLineHeight
import app.theme2.AppTheme
import com.selvozo.crow.R

@Composable
internal fun AppTheme.DeletedAccountBody(
  modifier: Modifier,
  brandName: String,
) {
  // Read once during composition; it can be null, and then a tap on Done does nothing.
  val activity = LocalActivity.current
  Column(
    modifier = modifier.background(AppTheme.colors.background.primary),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    // A 96dp circle around a 64dp icon leaves a 16dp ring of the secondary background on each
    // side.
    Box(
      modifier = Modifier
        .size(96.dp)
        .background(AppTheme.colors.background.secondary, CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      // With no content description, accessibility services treat the icon as decorative.
      Icon(
        painter = painterResource(id = R.drawable.auth_account_deleted),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
      )
    }
    // Test tags on both texts and on the button let UI tests find each element.
    Text(
      modifier = Modifier
        .padding(top = 24.dp)
        .testTag("Account.Deleted.Screen.Message"),
      text = stringResource(R.string.auth_account_deleted_message),
      style = withLineHeight(AppTheme.typography.bodyNormal, 1.2f),
    )
    // The brand name fills the string's format argument, and this line uses a bold, smaller style
    // than the message above.
    Text(
      modifier = Modifier
        .padding(top = 24.dp)
        .testTag("Account.Deleted.Screen.ThanksMessage"),
      text = stringResource(R.string.auth_account_deleted_thanks, brandName),
      style = withLineHeight(AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold), 1.2f),
    )
    // Done closes the activity that shows the page (a Hilt fragment's context only wraps it).
    JupiterButton(
      onClick = { activity?.finish() },
      modifier = Modifier
        .padding(top = 32.dp)
        .testTag("Account.Deleted.Screen.DoneButton"),
    ) { DeleteButtonContent(resources = this@DeletedAccountBody) }
  }
}
