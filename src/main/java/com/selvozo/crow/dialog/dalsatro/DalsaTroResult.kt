package com.selvozo.crow.dialog.dalsatro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the video consent dialog hands back under "video-consent-result": the consent was
 * accepted, declined, or the choice was put off.
 */
@Parcelize
enum class DalsaTroResult : Parcelable {
    ACCEPTED,
    DECLINED,
    DELAYED,
}
