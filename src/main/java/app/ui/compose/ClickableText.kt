/*
 * Composable that shows a button labeled with the text and wired to onClick. The button is drawn
 * without an icon inside a ContentSlot.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ClickableText(
  text: String,
  modifier: Modifier,
  style: ImageVector?,
  contentDescription: String?,
  onClick: () -> Unit,
) {
  ContentSlot {
    LabeledIconButton(
      label = text,
      modifier = modifier,
      onClick = onClick,
      icon = null,
      contentDescription = null,
    )(this)
  }
}
