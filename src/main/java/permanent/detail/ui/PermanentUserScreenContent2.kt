/*
 * Wraps the user detail page in a vertically scrolling column under a top bar whose back action
 * calls onBack. Every other constructor argument is passed unchanged to PermanentUserPageContent4
 * inside a JupiterPage.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.ResourceProvider
import app.theme2.AppTheme
import app.ui.compose.JupiterPage
import app.ui.compose.TopBar
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

internal class PermanentUserScreenContent2(
    private val theme: AppTheme,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
    private val permanentUser: PermanentUserDetailModel,
    private val settings: ResourceProvider,
    private val onFieldSelected: (
        Field
    ) -> Unit,
    private val onEdit: () -> Unit,
    private val onConfirmRemove: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    Column(Modifier.verticalScroll(rememberScrollState())) {
      TopBar(
          theme.stringResource(2131953031),
          onBack,
          {},
          false,
          true,
          showDivider = false,
          navigationIconDescription = 2131952179,
      )
      JupiterPage {
        // A fresh page object is built and invoked on each recomposition; it keeps no state of its
        // own, since its dialog flags are remembered inside invoke.
        PermanentUserPageContent4(
            onDismiss,
            permanentUser,
            settings,
            theme,
            onFieldSelected,
            onEdit,
            onConfirmRemove,
        )()
      }
    }
  }
}
