package app.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.tc.ui.wizard.WizardEditContactActivity

internal suspend fun ContactDeleteLifecycle(activity: WizardEditContactActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactReload(activity)
    }
}

suspend private fun ContactReload(activity: WizardEditContactActivity) {
    // The save result is dropped here, and handleSaveResult is never called.
    activity.saveContacts(activity.contacts)
}
