/*
 * Runs securityQuestionSubmit under repeatOnLifecycle(CREATED): the block starts once the activity
 * is at least CREATED, is cancelled on destroy, and this call suspends until then.
 */
package app.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.WizardQuestion2Binding
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity

internal suspend fun securityQuestionContinuation(binding: WizardQuestion2Binding, activity: WizardQuestion2Activity, firstQuestion: String, secondQuestion: String) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { securityQuestionSubmit(binding, activity, firstQuestion, secondQuestion) }
}
