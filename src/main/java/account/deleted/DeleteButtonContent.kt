/*
 * Draws the Done label for the deleted-account button, reading its text through the given theme.
 */
package account.deleted

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R

@Composable
internal fun DeleteButtonContent(resources: AppTheme) {
  // Padding of 8dp vertical and 4dp horizontal sits inside the button around the text.
  Text(
    text = resources.stringResource(R.string.common_ui_done_button),
    modifier = Modifier.padding(vertical = 8.dp, horizontal = 4.dp),
    style = AppTheme.typography.bodyExtraSmall,
  )
}
