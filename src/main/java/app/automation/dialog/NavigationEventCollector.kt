/*
 * Turns each ScreenNavigation event into a UI step on the given rules fragment: showing the rule
 * dialog for adding or editing, showing the tips dialog, or popping the navigation back stack.
 * Both dialogs are shown on the fragment's childFragmentManager, so they belong to that fragment.
 */
package app.automation.dialog

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.automation.rules4.ScreenNavigation
import automation.tips.AutomationTipsDialogFragment
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment
import com.selvozo.trackingutils.AutomationEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: AutomationRulesFragment) :
    FlowCollector<ScreenNavigation> {
    override suspend fun emit(value: ScreenNavigation) {
        when (value) {
            is ScreenNavigation.ToEditRuleScreen -> {
                val isSmartPlugRule = value.isSmartPlugRule
                val dialog = AutomationRuleDialogFragment()
                val arguments = Bundle()
                // Edit dialogs carry is_edit true and the smart-plug flag from the event; the add
                // branch sets only is_edit false.
                arguments.putBoolean(
                    "is_edit",
                    true
                )
                arguments.putBoolean(
                    "is_smartplug_rule",
                    isSmartPlugRule
                )
                dialog.arguments = arguments
                // Both rule dialog branches show under the same tag.
                dialog.show(
                    fragment.childFragmentManager,
                    "AutomationRuleDialogFragment"
                )
            }

            ScreenNavigation.ToAddRuleScreen -> {
                val dialog = AutomationRuleDialogFragment()
                val arguments = Bundle()
                arguments.putBoolean(
                    "is_edit",
                    false
                )
                dialog.arguments = arguments
                dialog.show(
                    fragment.childFragmentManager,
                    "AutomationRuleDialogFragment"
                )
            }

            ScreenNavigation.ToNotificationTips -> {
                // The TipsOpen tracking event is sent before the dialog is shown.
                fragment.trackingUtil.onTrackingUpdate(AutomationEvent.TipsOpen)
                AutomationTipsDialogFragment().show(
                    fragment.childFragmentManager,
                    "AutomationTipsDialogFragment"
                )
            }

            // Pops the fragment's navigation back stack rather than dismissing a dialog.
            ScreenNavigation.ToHomeScreen -> fragment.findNavController().popBackStack()
        }
    }
}
