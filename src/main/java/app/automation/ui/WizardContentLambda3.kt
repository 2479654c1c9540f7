/*
 * Calls one of three composables again with arguments stored at construction, chosen by kind. The
 * choices are RuleTopBar for a theme and two actions, RulesInfo for camera rules state, and
 * androidx.compose.ui.layout.m0_2.b for a layout state. The private primary constructor is reached
 * only through the three typed constructors. Each one fixes kind and places its arguments so that
 * the casts in invoke match.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import camera.rules.CameraRulesUiState
import camerarules.RulesInfo
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class WizardContentLambda3 private constructor(
    val kind: Int,
    val target: Any?,
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Stores onChange as primaryArg and modifier as secondaryArg, the reverse of its parameter
     * order; invoke swaps them back when calling RulesInfo.
     */
    constructor(
        state: CameraRulesUiState,
        modifier: Modifier,
        onChange: (Any?) -> Unit,
        changedFlags: Int,
    ) : this(1, state, onChange, modifier, changedFlags)

    /**
     * Keeps parameter order: modifier becomes primaryArg and measurePolicy becomes secondaryArg.
     */
    constructor(
        state: androidx.compose.ui.layout.n0_2,
        modifier: Modifier,
        measurePolicy: Function2<*, *, *>,
        changedFlags: Int,
    ) : this(2, state, modifier, measurePolicy, changedFlags)

    /**
     * primaryAction and secondaryAction reach RuleTopBar in the same order they are given here.
     */
    constructor(
        theme: AppTheme,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        changedFlags: Int,
    ) : this(0, theme, primaryAction, secondaryAction, changedFlags)

    override fun invoke(composer: Composer, changed: Int) {
        // Since only the three constructors set kind, the final branch is reached only with kind
        // 2.
        when (kind) {
            0 -> RuleTopBar(
                target as AppTheme,
                primaryArg as () -> Unit,
                secondaryArg as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> RulesInfo(
                target as CameraRulesUiState,
                secondaryArg as Modifier,
                primaryArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> androidx.compose.ui.layout.m0_2.b(
                target as androidx.compose.ui.layout.n0_2,
                primaryArg as Modifier,
                secondaryArg as (Any?, Any?) -> Any?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
