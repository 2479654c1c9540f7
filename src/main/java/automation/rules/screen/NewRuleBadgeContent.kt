/*
 * Draws the warning-styled tag that marks a rule as new, with its text read from string resources
 * through the theme. The end padding keeps the tag apart from whatever follows it in the layout.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.JupiterTagContent as JupiterTag
import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterTagType

@Composable
internal fun NewRuleBadgeContent(strings: AppTheme) {
  JupiterTag(
    text = strings.stringResource(R.string.ia_automationrules_tag_new),
    tagType = JupiterTagType.WARNING,
    modifier = Modifier.padding(end = 8.dp)
  )
}
