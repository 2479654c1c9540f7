package app.daldenix

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.launchDalsaTroDialog
import com.selvozo.crow.R
import com.selvozo.crow.dialog.terms.listenForTerms
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import home.viewmodel.VideoLaunchEvent

internal class DaldeNixEventHandler(private val fragment: DaldeNixFragment) : (VideoLaunchEvent) -> Unit {

  override operator fun invoke(event: VideoLaunchEvent) {
    // OpenVideo does nothing while the fragment has no activity. The fragment's activity is null
    // when it is not attached.
    when (event) {
      is VideoLaunchEvent.OpenVideo -> fragment.activity
        ?.let { fragment.branding.applyTo(it, event.userName) }
      // Both dialog results go to the recording view model, read when the event arrives.
      VideoLaunchEvent.LaunchVideoDialog ->
        listenForTerms(
          fragment,
          ActionOnlyNavDirections(R.id.navigate_to_terms_dialog),
          TermsResultHandler(fragment.recordingViewModel.value)
        )
      VideoLaunchEvent.LaunchVideoOverlay ->
        launchDalsaTroDialog(
          fragment,
          NavigateToDalsaTroDirections(DalsaTroFlow.VideoAppFlow, DalsaTro.Unknown),
          DalsaTroResultHandler(fragment.recordingViewModel.value)
        )
    }
  }
}
