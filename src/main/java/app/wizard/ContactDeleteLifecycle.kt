/*
 * Saves the activity's contacts and passes the result to handleSaveResult each time the activity
 * reaches CREATED; repeatOnLifecycle cancels a run once the activity drops below that state and
 * suspends the caller until the activity is destroyed.
 */
package app.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.selvozo.tc.ui.wizard.WizardEditContactActivity.Companion.handleSaveResult

internal suspend fun ContactDeleteLifecycle(activity: WizardEditContactActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactReload(activity)
    }
}

suspend private fun ContactReload(activity: WizardEditContactActivity) {
    activity.saveContacts(activity.contacts).handleSaveResult(activity)
}
