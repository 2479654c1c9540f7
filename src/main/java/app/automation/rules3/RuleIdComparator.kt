/*
 * Orders rules by their String id with compareValues, so "10" sorts before "9".
 */
package app.automation.rules3

import com.selvozo.domain.automation.model.AutomationRuleModel

class RuleIdComparator : Comparator<AutomationRuleModel> {

    override fun compare(lhs: AutomationRuleModel, rhs: AutomationRuleModel): Int {
        return compareValues(lhs.id, rhs.id)
    }

}
