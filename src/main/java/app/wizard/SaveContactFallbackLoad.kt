package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity

// Saves the contacts without handling the result.
internal suspend fun saveContactFallbackLoad(activity: WizardEditContactActivity) {
    // The returned result is dropped, so a failed save goes unreported.
    activity.saveContacts(activity.contacts)
    return
}
