/*
 * Saves the activity's current contacts through saveContacts and hands the result to
 * handleSaveResult for the same activity.
 */
package app.wizard

import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.selvozo.tc.ui.wizard.WizardEditContactActivity.Companion.handleSaveResult

internal suspend fun ContactDeleteCoroutine(activity: WizardEditContactActivity) {
    activity.saveContacts(activity.contacts).handleSaveResult(activity)
}
