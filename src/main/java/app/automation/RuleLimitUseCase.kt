package app.automation

import automation.AutomationTipsPrefs

/**
 * Asked after an arming rule has been added: the automation tips are shown once per person, so
 * this is true the first time (and records it) and false after that.
 */
class RuleLimitUseCase(private val tipsPrefs: AutomationTipsPrefs) {

    fun isLimitReached(): Boolean {
        if (tipsPrefs.wereTipsShown()) return false
        tipsPrefs.setTipsShown()
        return true
    }
}
