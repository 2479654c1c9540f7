/*
 * Suspends while running saveContactLoad each time the activity is at least CREATED, cancelling it
 * on destroy.
 */
package app.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.tc.ui.wizard.WizardEditContactActivity

internal suspend fun saveContactLaunch(activity: WizardEditContactActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { saveContactLoad(activity) }
}
