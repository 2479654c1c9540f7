/*
 * Adapts a typed name string to one of two callback shapes picked by the constructor. In mode 0
 * the text becomes an intent through the stored converter and goes to onChange. In mode 1 onDone
 * runs first, then the text goes to the NameChangeHandler.
 */
package app.automation.ui

import app.automation.rules4.AutomationRuleIntent
import automation.rules.screen.NameChangeHandler

class NameInputLambda : (String) -> Unit {

    val mode: Int

    /**
     * Holds onChange in mode 0 and onDone in mode 1.
     */
    val target: Any?

    val handler: Any?

    internal constructor(onDone: () -> Unit, nameChangeHandler: NameChangeHandler) {
        mode = 1
        target = onDone
        handler = nameChangeHandler
    }

    constructor(onChange: (AutomationRuleIntent) -> Unit, toIntent: (String) -> AutomationRuleIntent) {
        mode = 0
        target = onChange
        handler = toIntent
    }

    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                val intent = (handler as (String) -> AutomationRuleIntent)(p1)
                (target as (AutomationRuleIntent) -> Unit)(intent)
            }
            else -> {
                (target as () -> Unit)()
                (handler as NameChangeHandler).invoke(p1)
            }
        }
    }
}
