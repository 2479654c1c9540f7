package account.deleted

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.JupiterContext

@Composable
fun DeletedAccountContent(
  brandName: String,
  modifier: Modifier = Modifier,
) {
  // JupiterContext's lambda supplies the AppTheme receiver that DeletedAccountBody needs.
  JupiterContext {
    DeletedAccountBody(
      modifier = modifier,
      brandName = brandName,
    )
  }
}
