/*
 * Draws the delete button for the rules screen and receives the theme as its parameter. A
 * full-width outlined button appears only while the state is in edit mode and showDeleteButton is
 * set. It remembers whether deletion is enabled, and a click handler keyed on that flag and
 * onEvent. Its content comes from DeleteRuleButtonContentLambda.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.JupiterOutlinedButton
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState

class DeleteRuleSectionLambda(
    val state: AutomationRulesUiState,
    val showDeleteButton: Boolean,
    val onEvent: (AutomationRuleIntent) -> Unit,
) : Lambda<Unit>(3), (AppTheme, Composer, Int) -> Unit {
    override fun invoke(
        theme: AppTheme,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the theme's bits are 0 its change status is unknown, so composer.changed(theme) is
        // asked and 4 (changed) or 2 (same) is merged in. For example, changed = 16 with an
        // unchanged theme gives dirty = 18.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(theme)) 4 else 2)
        }
        // dirty = 18 from the example gives 18 and 0x5b = 18, so the section is skipped if the
        // composer allows it. A changed theme gives 20, and the body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = this.state
            // Outside edit mode, or when showDeleteButton is false, nothing is emitted at all.
            if (state.isEdit && showDeleteButton) {
                // Each remembered value sits in its own replaceable group with a fixed key, so its
                // slot stays aligned even though the block only appears under the condition.
                composer.startReplaceableGroup(182719085)
                val stateChanged = composer.changed(state)
                var rememberedEnabled = composer.rememberedValue()
                // The flag is recomputed only when state differs from the last composition or on
                // the first pass. It is the inverse of isLoading, so a loading state disables the
                // delete click.
                if (stateChanged || rememberedEnabled == Composer.Empty) {
                    rememberedEnabled = !state.isLoading
                    composer.updateRememberedValue(rememberedEnabled)
                }
                val deleteEnabled = rememberedEnabled as Boolean
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(182722825)
                val onClickInvalid = composer.changed(deleteEnabled) or composer.changed(onEvent)
                var rememberedOnClick = composer.rememberedValue()
                // A new DeleteRuleLambda is built only when deleteEnabled or onEvent changed.
                // Otherwise the button keeps the same click instance across recompositions.
                if (onClickInvalid || rememberedOnClick == Composer.Empty) {
                    rememberedOnClick = DeleteRuleLambda(onEvent, deleteEnabled)
                    composer.updateRememberedValue(rememberedOnClick)
                }
                val onClick = rememberedOnClick as () -> Unit
                composer.endReplaceableGroup()
                // The modifier carries a fixed test tag that UI tests can use to find this button.
                JupiterOutlinedButton(
                    onClick,
                    androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f),
                        0.0f, 8.0f, 0.0f, 12.0f, 5
                    ).testTag("AutomationRule.AddRuleWizard.Screen.DeleteRuleButton"),
                    false,
                    0L,
                    f0.b_2.c(
                        663415670,
                        composer,
                        DeleteRuleButtonContentLambda(theme)
                    ),
                    composer,
                    24576,
                    12
                )
            }
        }
    }
}
