package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.selvozo.tc.ui.wizard.WizardEditContactActivity.Companion.handleSaveResult

// Saves the contacts and passes the outcome to handleSaveResult.
internal suspend fun saveContactFallbackLoad(activity: WizardEditContactActivity) {
    activity.saveContacts(activity.contacts).handleSaveResult(activity)
    return
}
