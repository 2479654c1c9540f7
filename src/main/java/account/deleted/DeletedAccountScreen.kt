/*
 * Public entry point that places the deleted-account body inside the theme's ContentSlot, passing
 * the brand and modifier through.
 */
package account.deleted

import app.theme2.ContentSlot
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DeletedAccountContent(
  brandName: String,
  modifier: Modifier = Modifier,
) {
  ContentSlot {
    DeletedAccountBody(
      modifier = modifier,
      brandName = brandName,
    )
  }
}
