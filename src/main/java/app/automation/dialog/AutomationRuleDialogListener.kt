package app.automation.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment

/**
 * The rules list's listener for the rule dialog's result ("automation-rule-dialog-key", set when the
 * wizard closes): the rules are loaded again when the dialog says the list changed.
 */
class AutomationRuleDialogListener(private val fragment: AutomationRulesFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("refresh_rules_list")) {
            fragment.viewModel.getAutomationRules()
        }
    }
}
