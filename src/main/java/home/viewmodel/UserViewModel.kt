package home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.PanelService
import app.repository.SettingsRepository2
import app.ui3.SingleLiveEvent
import com.selvozo.models.Login

/**
 * Shared by the fragments of one activity: the signed-in user, the account's settings repository,
 * the panel, and the events that decide how video is opened (terms, video consent, the video).
 */
class UserViewModel(
    val login: Login,
    val settingsRepository: SettingsRepository2,
    val panelRepository: PanelService,
) : ViewModel() {
    /**
     * Each event reaches the observer once, so a recreated view does not open the video again.
     */
    val navigationEvents = SingleLiveEvent<VideoLaunchEvent>()
    val navigation: LiveData<VideoLaunchEvent> = navigationEvents
}
