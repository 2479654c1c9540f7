package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.selvozo.tc.ui.wizard.WizardEditContactActivity.Companion.handleSaveResult

internal suspend fun saveContactLoad(activity: WizardEditContactActivity) {
    // handleSaveResult runs only after saveContacts returns its result.
    val result = activity.saveContacts(activity.contacts)
    result.handleSaveResult(activity)
    return
}
