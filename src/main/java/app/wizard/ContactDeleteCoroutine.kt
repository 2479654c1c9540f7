package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity

suspend private fun ContactDeleteCoroutine(activity: WizardEditContactActivity) {
    // Saves the current contacts and passes the outcome to handleSaveResult.
    activity.handleSaveResult(activity.saveContacts(activity.contacts))
}
