package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity

internal suspend fun saveContactLoad(activity: WizardEditContactActivity) {
    // handleSaveResult runs only after setContactPerson returns its result.
    val result = activity.setContactPerson(activity.contacts)
    activity.handleSaveResult(result)
    return
}
