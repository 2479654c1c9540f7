package valdelix

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selvozo.tc.ui.home.ValdelixActivity

/**
 * The older home screen's activity results: 102 (a panel user command went through) reloads the
 * panel, as ValdelixActivity.onActivityResult does, and so does RESULT_OK (ScheduledChangeDate booked
 * another installation date).
 */
class ActivityResultHandler(private val activity: ValdelixActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 102 || result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.fetchPanel(true)
        }
    }
}
