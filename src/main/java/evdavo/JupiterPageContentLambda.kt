/*
 * Draws one page as a column that shows an empty state while loading, and otherwise the smart plug
 * list plus an effect that shows error snackbars. The page argument is not read, so only the
 * captured state, callbacks, scope and snackbar host decide the output.
 */
package evdavo

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import localization.AppResources

class JupiterPageContentLambda(
    private val modifier: Modifier,
    private val state: EvdaVoUiState,
    private val onAction: (ViewModelAction) -> Unit,
    private val onToggle: (SmartPlugItemModel, Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
    private val onDismiss: () -> Unit,
) : Function3<F.j_2, Composer, Int, Unit> {
    override fun invoke(page: F.j_2, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping. For example,
        // changed 16 masks to 16 and may skip, while 17 masks to 17 and always draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column(
                modifier = modifier,
                verticalArrangement = F.d_2.c,
                horizontalAlignment = k0.b_2.a_2.n,
            ) {
                if (state.isLoading) {
                    // Separate replace groups with distinct keys keep the loading and loaded
                    // branches from sharing slots when isLoading flips.
                    composer.startReplaceGroup(1476147811)
                    EmptyState(modifier = null, composer = composer, changed = 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1476236874)
                    SmartplugList(state, onAction, null, onToggle, composer, 8)
                    // Resolved here because it needs the composer, which the effect body does not
                    // have.
                    val stringResolver = AppResources.current(composer)
                    // shows the error snackbar whenever the error changes
                    LaunchedEffect(state.error) {
                        SnackbarEffectCoroutine(
                            state,
                            scope,
                            snackbarHost,
                            stringResolver,
                            onDismiss,
                        ).run()
                    }
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
