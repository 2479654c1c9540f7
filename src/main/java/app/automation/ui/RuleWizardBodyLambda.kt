/*
 * Stores a theme, an enabled flag, two callbacks and flags so that BottomActionBar can be called
 * again with exactly those values. The incoming changed value is ignored in favour of the stored
 * flags with the lowest bit set.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class RuleWizardBodyLambda(
    val theme: AppTheme,
    val enabled: Boolean,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        BottomActionBar(
            theme,
            enabled,
            onPrimary,
            onSecondary,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
