/*
 * Holds the arguments of EmptyAutomationRules and calls it again on invoke, with the given
 * composer and the stored flags, lowest bit set, passed through updateChangedFlags.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.domain.automation.model.AutomationSupportLevel

class SupportLevelWrapper(
    val isSupported: Boolean,
    val supportLevel: AutomationSupportLevel,
    val onAddRule: () -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {

    override operator fun invoke(c: Composer, i: Int) {
        EmptyAutomationRules(isSupported, supportLevel, onAddRule, c, updateChangedFlags(flags or 1))
    }
}
