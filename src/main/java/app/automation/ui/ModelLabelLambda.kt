/*
 * Function of one argument whose work depends on kind. Kind 0 returns a SmartPlugModel's label,
 * and any other kind returns a Modifier with the Disarm action test tag added. INSTANCE is the
 * shared kind-0 label reader.
 */
package app.automation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.domain.automation.model.SmartPlugModel
import kotlin.jvm.internal.Lambda

class ModelLabelLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> (it as SmartPlugModel).label
            else -> (it as Modifier).testTag("AutomationRule.AddRuleWizard.Screen.Action.Disarm")
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ModelLabelLambda = ModelLabelLambda(1, 0)
    }
}
