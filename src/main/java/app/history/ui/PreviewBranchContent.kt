/*
 * Chooses one of three composable bodies by kind. Both the untyped scope and the captured value
 * are read with unchecked casts whose target types depend on kind, so a caller must pair each kind
 * with matching arguments or the cast throws ClassCastException. Kind 0 draws a full-width OKAY
 * alert banner. Kind 1 picks a snackbar from a user-detail model. Any other kind shows the
 * security questions content on a JupiterSurface. JupiterPreview uses kind 0, passing its Modifier
 * as captured and its ContentSlot receiver as scope.
 */
package app.history.ui

import alert.AlertBanner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daltatia.ui.QuestionsScreenContent
import app.theme2.AppTheme
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterSurface
import app.ui.compose.SuccessSnackbar
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsFragment
import com.selvozo.jupiter.component.alert.AlertIcons

// Emits one of several contents for the given scope, selected by [kind].
internal class PreviewBranchContent(
    private val kind: Int,
    private val captured: Any?,
) {
    @Composable
    fun Content(scope: Any?) {
        when (kind) {
            0 -> {
                val theme = scope as AppTheme
                AlertBanner(
                    (captured as Modifier).fillMaxWidth(),
                    AlertIcons.OKAY,
                    theme.string(2131952771),
                    theme.string(2131952772),
                )
            }
            1 -> {
                val snackbarData = scope as SnackbarData
                val model = captured as PermanentUserDetailModel
                val error = model.requestError
                // An error wins over a successful edit. If requestError is null and the state is
                // not EditUserState.Success, this branch emits nothing.
                when {
                    error != null -> {
                        ErrorSnackbar(snackbarData)
                    }
                    model.permanentUserState is State.EditUserState.Success -> {
                        SuccessSnackbar(snackbarData)
                    }
                }
            }
            else -> {
                val theme = scope as AppTheme
                JupiterSurface {
                    QuestionsScreenContent(captured as SecurityQuestionsSettingsFragment, theme)
                }
            }
        }
    }
}
