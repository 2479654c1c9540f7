package valdelix

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selvozo.tc.ui.home.ValdelixActivity

/**
 * The older home screen's activity results: 102 (a panel user command went through) reloads the
 * panel, as ValdelixActivity.onActivityResult does.
 */
class ActivityResultHandler(private val activity: ValdelixActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 102) {
            activity.viewModel.fetchPanel(true)
        }
    }
}
