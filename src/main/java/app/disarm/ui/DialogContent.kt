package app.disarm.ui

import androidx.compose.material3.H3_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.AppTheme as JupiterScope
import kotlin.jvm.internal.Lambda

/**
 * Body of the ask-to-disarm dialog. The confirm text runs askToDisarm, and the cancel text runs
 * dismissAction, which is also the first argument to s_2.a.
 */
internal class DialogContent(
    private val dismissAction: DismissAction,
    private val askToDisarm: AskToDisarmRef,
    private val fragment: CheckPanelIsDisarmedDialogFragment,
) : Lambda<Unit>(3), (JupiterScope, Composer, Int) -> Unit {
    override fun invoke(theme: JupiterScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When changed gives no verdict on theme, ask the composer and record 4 if theme changed
        // or 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(theme)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. Any other pattern rebuilds all four slots.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val confirmButton = f0.b_2.c(45212373, composer, { buttonComposer: Composer, buttonChanged: Int ->
            if ((buttonChanged and 0xb) == 2 && buttonComposer.skipping) {
                buttonComposer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.b_2.c(
                    androidx.compose.foundation.layout.f_2.j(Modifier, 16f, 0f, 0f, 0f, 14),
                    false, null, null, askToDisarm, 7,
                )
                // Both button texts use bodyStyle, and only the title uses titleStyle.
                H3_2.b(
                    theme.stringResource(R.string.disarm_panel_question_yes, buttonComposer, 0), modifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    JupiterScope.typography(buttonComposer).bodyStyle, buttonComposer, 0, 0, 65532,
                )
            }
        })
        val dismissButton = f0.b_2.c(383715543, composer, { buttonComposer: Composer, buttonChanged: Int ->
            if ((buttonChanged and 0xb) == 2 && buttonComposer.skipping) {
                buttonComposer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.b_2.c(Modifier, false, null, null, dismissAction, 7)
                H3_2.b(
                    theme.stringResource(R.string.cancel_dialog_title, buttonComposer, 0), modifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    JupiterScope.typography(buttonComposer).bodyStyle, buttonComposer, 0, 0, 65532,
                )
            }
        })
        s_2.a(
            dismissAction,
            confirmButton,
            null,
            dismissButton,
            null,
            f0.b_2.c(722218713, composer, { titleComposer: Composer, titleChanged: Int ->
                if ((titleChanged and 0xb) == 2 && titleComposer.skipping) {
                    titleComposer.skipToGroupEnd()
                } else {
                    // Arguments are read on every composition of the title. requireArguments
                    // throws IllegalStateException if the fragment was created without arguments.
                    val bundle = fragment.requireArguments()
                    // A "title" argument replaces the default question. The default is used only
                    // when the key is absent or mapped to null, so an empty string is shown as
                    // empty.
                    val string: String = bundle.getString(
                        "title",
                        theme.stringResource(R.string.disarm_panel_question_title, titleComposer, 0),
                    )
                    H3_2.b(
                        string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        JupiterScope.typography(titleComposer).titleStyle, titleComposer, 0, 0, 65534,
                    )
                }
            }),
            f0.b_2.c(891470298, composer, { textComposer: Composer, textChanged: Int ->
                if ((textChanged and 0xb) == 2 && textComposer.skipping) {
                    textComposer.skipToGroupEnd()
                } else {
                    val bundle = fragment.requireArguments()
                    // Same rule as the title, for the "description" key and the caption default.
                    val string: String = bundle.getString(
                        "description",
                        theme.stringResource(R.string.disarm_panel_question_caption, textComposer, 0),
                    )
                    H3_2.b(
                        string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        JupiterScope.typography(textComposer).bodyStyle, textComposer, 0, 0, 65534,
                    )
                }
            }),
            null,
            0L,
            0L,
            0L,
            0L,
            0f,
            null,
            composer,
            1772592,
            0,
            16276,
        )
    }
}
