/*
 * Events the view model posts for the fragment; None means nothing is pending.
 */
package com.selvozo.crow.home.products.cameras.displaysnapshot

sealed interface UiEvent {
    data object None : UiEvent
    data class ShowFullscreen(val photoCameraId: String) : UiEvent
    data object DownloadImage : UiEvent
}
