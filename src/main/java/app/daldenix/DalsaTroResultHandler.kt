/*
 * Whatever the DalsaTro dialog returns, this posts an OpenVideo event carrying the current login's
 * username to request opening the video.
 */
package app.daldenix

import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import home.viewmodel.UserViewModel
import home.viewmodel.VideoLaunchEvent

internal class DalsaTroResultHandler(private val userViewModel: UserViewModel) :
  (DalsaTroResult) -> Unit {

  override operator fun invoke(result: DalsaTroResult) {
    userViewModel.navigationEvents.value = VideoLaunchEvent.OpenVideo(userViewModel.login.username)
  }
}
