package camera.rules

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selvozo.crow.home.products.video.rules.CameraRulesFragment
import kotlinx.coroutines.CoroutineScope

/** Handles the view model's one-off events for as long as the fragment's view lives. */
fun ObserveUiEventsJob(fragment: CameraRulesFragment): suspend CoroutineScope.() -> Unit = {
    for (event in fragment.viewModel.events) {
        when (event) {
            // The video screen reloads the rules when it gets this result (VideoFragment).
            RulesEvent.UpdateVideoResponse ->
                fragment.setFragmentResult("UPDATE_VIDEO_RECORDING", bundleOf("SHOULD_UPDATE_VIDEO" to true))
            is RulesEvent.OpenVideo -> fragment.activity?.let { fragment.branding.login(it, event.userName) }
            is RulesEvent.CallSupport ->
                fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.customerServiceNumber}")))
        }
    }
}

