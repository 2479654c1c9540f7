/*
 * Launches the contact save on the activity's lifecycleScope, which cancels it when destroyed.
 */
package app.wizard

import androidx.lifecycle.lifecycleScope
import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import kotlinx.coroutines.launch

internal fun saveContactContinuation(activity: WizardEditContactActivity) {
    activity.lifecycleScope.launch { saveContactLaunch(activity) }
}
