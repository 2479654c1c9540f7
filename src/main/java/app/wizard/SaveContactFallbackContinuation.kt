/*
 * Runs the fallback save whenever the activity is at least CREATED; repeatOnLifecycle suspends
 * until destroyed.
 */
package app.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.tc.ui.wizard.WizardEditContactActivity

internal suspend fun saveContactFallbackContinuation(activity: WizardEditContactActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { saveContactFallbackLoad(activity) }
}
