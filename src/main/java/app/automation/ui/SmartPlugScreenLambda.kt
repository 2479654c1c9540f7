/*
 * Calls one of two composables again from stored arguments, chosen by kind: SmartPlugItem for a
 * plug with its intent handler, or ActionButton for a theme with a dismiss action. The stored
 * flags are passed on with the lowest bit set.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.domain.automation.model.SmartPlugModel
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda
import automation.tips.DismissAction
import tips.ActionButton
import app.automation.rules4.AutomationRuleIntent

class SmartPlugScreenLambda(
    val target: Any?,
    val handler: Function<*>,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any kind other than 0 goes to ActionButton, so target and handler must then be an
        // AppTheme and a DismissAction, or the casts throw.
        when (kind) {
            0 -> SmartPlugItem(
                target as SmartPlugModel,
                handler as (AutomationRuleIntent) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> ActionButton(
                target as AppTheme,
                handler as DismissAction,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
