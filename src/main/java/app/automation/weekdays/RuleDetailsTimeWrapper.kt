/*
 * Adapts the time field to a parameterless composable by forwarding the stored time, modifier,
 * change callback, outlined flag and hint to ShowRuleDetails in that order.
 */
package app.automation.weekdays

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RuleDetailsTimeWrapper(
    private val time: String,
    private val modifier: Modifier,
    private val onChange: (String) -> Unit,
    private val outlined: Boolean,
    private val hint: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Use existing ShowRuleDetails composable
        ShowRuleDetails(time, modifier, onChange, outlined, hint)
    }
}
