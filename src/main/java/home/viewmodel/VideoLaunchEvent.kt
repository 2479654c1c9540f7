package home.viewmodel

/**
 * How video is opened from the products home: the updated terms first, then the video consent,
 * otherwise the video for the user.
 */
sealed interface VideoLaunchEvent {
    data object LaunchVideoDialog : VideoLaunchEvent
    data object LaunchVideoOverlay : VideoLaunchEvent
    data class OpenVideo(val userName: String) : VideoLaunchEvent
}
