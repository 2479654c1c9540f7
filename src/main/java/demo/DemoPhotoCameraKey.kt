package demo

import com.selvozo.models.PhotoCamera

/**
 * A demo device's photo camera and the icon of the place it sits in.
 */
data class DemoPhotoCameraKey(
    val photoCamera: PhotoCamera,
    val placeIconResId: Int
)
