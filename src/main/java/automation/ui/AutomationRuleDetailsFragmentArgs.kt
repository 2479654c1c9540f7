/*
 * Reads the isEdit navigation argument from a Bundle. When the key is absent it falls back to
 * false, so an empty bundle gives the same result as the constructor default.
 */
package automation.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AutomationRuleDetailsFragmentArgs @JvmOverloads constructor(
    val isEdit: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutomationRuleDetailsFragmentArgs {
            bundle.classLoader = AutomationRuleDetailsFragmentArgs::class.java.classLoader
            val __isEdit : Boolean
            // An explicit key check keeps the fallback visible instead of relying on getBoolean's
            // own default.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return AutomationRuleDetailsFragmentArgs(__isEdit)
        }
    }
}
