package automation

import app.automation2.AutomationRulesApi

/**
 * The panel's automation rules service that the rule use cases call: the network data source, or
 * the demo one in demo mode (the object graph picks it).
 */
class ArmingAutomationRepository(val automationRuleApi: AutomationRulesApi)
