package automation.ui

import android.os.Bundle
import app.automation.actionname.ActionNameInjector
import app.automation.rules3.AutomationRulesViewModel
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRulesFragment

/**
 * Base of the v1 rules list, under AutomationBaseFragment (which shares the rules view model of
 * the add-automation graph). The list's own fields (translationService and trackingUtil) are
 * set through ActionNameInjector once the fragment is created, before its onCreate reads them.
 */
abstract class AutomationListBaseFragment : AutomationBaseFragment() {

    // The JVM name keeps the getter apart from the base's getViewModel(), which returns the same.
    @get:JvmName("getRulesViewModel")
    val viewModel: AutomationRulesViewModel
        get() = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (generatedComponent() as ActionNameInjector).injectAutomationRulesV1(this as AutomationRulesFragment)
    }
}
