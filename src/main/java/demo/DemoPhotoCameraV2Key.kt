package demo

import com.selvozo.models.lanredex.LanreDexCamera

/**
 * A demo device's camera as the cameras call lists it, and the icon of the place it sits in.
 */
data class DemoPhotoCameraV2Key(
    val lanreDexCamera: LanreDexCamera,
    val placeIconResId: Int
)
