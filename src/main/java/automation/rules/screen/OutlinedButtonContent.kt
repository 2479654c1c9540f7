/*
 * Fills a row with the skip icon followed by the skip-for-today label, with the label using the
 * theme's normal body typography.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R

@Composable
fun RowScope.OutlinedButtonContent(
  strings: AppTheme
) {
  // The icon has a null content description, so accessibility services treat it as decorative and
  // rely on the text label beside it. The end padding separates the icon from the text.
  Icon(
    painterResource(R.drawable.ic_skip),
    contentDescription = null,
    modifier = Modifier.padding(end = 8.dp)
  )
  Text(
    strings.stringResource(R.string.ia_automationrules_skip_for_today_button),
    style = strings.typography.bodyNormal
  )
}
