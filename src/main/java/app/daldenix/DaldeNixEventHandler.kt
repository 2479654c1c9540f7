/*
 * Dispatches video launch events from a view model to the fragment. OpenVideo logs in through the
 * fragment's branding, and the two dialog events navigate to the terms or DalsaTro dialog with a
 * handler that reports the result to the fragment's recordingViewModel.
 */
package app.daldenix

import androidx.navigation.ActionOnlyNavDirections
import dalsatro.launchDalsaTroDialog
import com.selvozo.crow.R
import com.selvozo.crow.dialog.terms.listenForTerms
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import home.viewmodel.VideoLaunchEvent

internal class DaldeNixEventHandler(private val fragment: DaldeNixFragment) : (VideoLaunchEvent) -> Unit {

  override operator fun invoke(event: VideoLaunchEvent) {
    // OpenVideo is skipped when the fragment is not attached to an activity.
    when (event) {
      is VideoLaunchEvent.OpenVideo -> fragment.activity
        ?.let { fragment.branding.login(it, event.userName) }
      VideoLaunchEvent.LaunchVideoDialog ->
        fragment.listenForTerms(
          ActionOnlyNavDirections(R.id.navigate_to_terms_dialog),
          TermsResultHandler(fragment.recordingViewModel)
        )
      VideoLaunchEvent.LaunchVideoOverlay ->
        fragment.launchDalsaTroDialog(
          NavigateToDalsaTroDirections(DalsaTroFlow.VideoAppFlow, DalsaTro.Unknown),
          DalsaTroResultHandler(fragment.recordingViewModel)
        )
    }
  }
}
