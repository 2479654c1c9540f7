/*
 * Returns a composable lambda that draws a WARNING-type JupiterTag with themed text. Its 8dp end
 * padding separates it from the content that follows.
 */
package app.automation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.component.JupiterTagType
import app.ui.compose.JupiterTagContent as JupiterTag
import app.theme2.AppTheme

internal fun WarningTagContent(
    theme: AppTheme,
): @Composable () -> Unit = {
  val modifier = Modifier.padding(end = 8.dp)
  JupiterTag(
      text = theme.stringResource(2131951814),
      tagType = JupiterTagType.WARNING,
      modifier = modifier,
  )
}
