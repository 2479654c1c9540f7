/*
 * Chooses what the disarm dialog shows, based on the view model's current state. Each state branch
 * is wrapped in its own replaceable group under a distinct key, which keeps the composer's slots
 * aligned when the state switches between passes. The AskToDisarm state renders the confirmation
 * content, wired to DismissAction and AskToDisarmRef. Both error states render PanelCodeContent
 * with a string id. Disarmed and GoToDisarm run side effects that are guarded by values remembered
 * in the composer. Loading and any other state emit nothing.
 */
package app.disarm.ui

import androidx.compose.runtime.Composer
import app.zalvivio.ZalviVioDialogs
import com.selvozo.crow.pin.presentation.model.PinEvent
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

internal class PanelThemeContent(
    private val fragment: CheckPanelIsDisarmedDialogFragment,
) : Lambda<Unit>(3), (JupiterScope, Composer, Int) -> Unit {
    override fun invoke(theme: JupiterScope, composer: Composer, changed: Int) {
        // Returns early without emitting anything when the masked bits of changed equal 16 and the
        // composer reports that it is skipping. skipToGroupEnd keeps the composer's position
        // consistent for this early return.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // fragment.viewModel is resolved on every pass. The same instance then becomes the
        // receiver of AskToDisarmRef below.
        when (val state = fragment.viewModel.value.state.value) {
            CheckPanelIsDisarmedState.AskToDisarm -> {
                composer.startReplaceableGroup(971747653)
                fragment.AskToDisarmContent(
                    DismissAction(fragment),
                    AskToDisarmRef(
                        0,
                        fragment.viewModel.value,
                        CheckPanelIsDisarmedViewModel::class.java,
                        "onAskToDisarm",
                        "onAskToDisarm()V",
                        0,
                    ),
                    composer,
                    512,
                )
                composer.endReplaceableGroup()
            }
            CheckPanelIsDisarmedState.Disarmed -> {
                composer.startReplaceableGroup(971755517)
                // The remembered slot starts out as Composer.Empty. Storing true means
                // Success(false) is sent only on the first composition of this group, not again on
                // each recomposition while the state stays Disarmed.
                if (composer.rememberedValue() === Composer.Empty) {
                    composer.updateRememberedValue(true)
                    fragment.sendDisarmResult(
                        result = CheckPanelResult.Success(false),
                    )
                }
                composer.endReplaceableGroup()
            }
            CheckPanelIsDisarmedState.Loading -> {
                composer.startReplaceableGroup(971762921)
                composer.endReplaceableGroup()
            }
            is CheckPanelIsDisarmedState.Error -> {
                composer.startReplaceableGroup(971766157)
                // errorMsg is passed as the Int string id that PanelCodeContent takes.
                // CouldNotDisarm below uses the generic error id instead.
                fragment.PanelCodeContent(state.errorMsg, composer, 64)
                composer.endReplaceableGroup()
            }
            CheckPanelIsDisarmedState.CouldNotDisarm -> {
                composer.startReplaceableGroup(971770252)
                fragment.PanelCodeContent(R.string.generic_error, composer, 64)
                composer.endReplaceableGroup()
            }
            is CheckPanelIsDisarmedState.GoToDisarm -> {
                composer.startReplaceableGroup(971774699)
                // A new handler is built on every pass, but it only reaches ZalviVioDialogs when
                // the show call below runs. Its cancel callback sends Cancelled, and its disarm
                // callback sends Success(true).
                val panelCodeResultHandler = ZalviVioResultHandler(
                    onCancel = CancelAction(fragment),
                    onDisarmed = ShowDisarmAction(fragment),
                )

                // Comparing the remembered value with the current GoToDisarm state opens the
                // panel-code dialog once per distinct state. A recomposition with an equal state
                // opens nothing, while a state that is not equal, for example one with another
                // panelId, opens the dialog again.
                if (composer.rememberedValue() != state) {
                    composer.updateRememberedValue(state)
                    ZalviVioDialogs.show(
                        fragment = fragment,
                        panelId = state.panelId,
                        panelCodeLength = state.panelCodeLength,
                        pinEvent = PinEvent.Arming.Disarm,
                        resultHandler = panelCodeResultHandler,
                    )
                }
                composer.endReplaceableGroup()
            }
            else -> {
                // Any state not matched above gets an empty group under its own key.
                composer.startReplaceableGroup(60610461)
                composer.endReplaceableGroup()
            }
        }
    }
}
