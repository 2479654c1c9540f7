/*
 * Calls one of two composables again from stored arguments, chosen by kind: SmartPlugSection for
 * the rules screen state, or AutomationRuleItem for a single rule. Target and callback are held
 * untyped and cast on each call, so whoever builds this must pair them to match kind.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.crow.home.products.automation.v1.fragments.RuleActionCallback
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlin.jvm.internal.Lambda
import rules.AutomationRuleItem
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState

class AutomationRuleScreenLambda(
    val target: Any?,
    val enabled: Boolean,
    val callback: Function1<*, *>,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only 0 selects the smart plug section. Every other kind value, not just 1, is treated as
        // a rule item, and a target of the wrong type fails with a ClassCastException at the cast.
        when (kind) {
            0 -> SmartPlugSection(
                target as AutomationRulesUiState,
                enabled,
                callback as (AutomationRuleIntent) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> AutomationRuleItem(
                target as AutomationRuleModel,
                enabled,
                callback as RuleActionCallback,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
