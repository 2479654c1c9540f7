package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot
import v0.b_2

@Composable
fun ClickableText(
  text: String,
  modifier: Modifier,
  style: b_2?,
  contentDescription: String?,
  onClick: () -> Unit,
) {
  // The button is built with no icon and no content description.
  ContentSlot {
    LabeledIconButton(
      text = text,
      modifier = modifier,
      onClick = onClick,
      icon = null,
      contentDescription = null,
    )
  }
}
