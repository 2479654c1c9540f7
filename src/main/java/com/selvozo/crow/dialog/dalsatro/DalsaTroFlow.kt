package com.selvozo.crow.dialog.dalsatro

/** Where the video consent dialog was opened from: the settings, or the video app. */
enum class DalsaTroFlow {
    Settings,
    VideoAppFlow,
}
