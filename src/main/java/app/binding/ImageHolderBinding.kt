package app.binding

import android.widget.ImageView
import android.widget.TextView

/** The views of a person row (R.layout.image_holder), which ContactItemView finds itself: the role, the check box, the name and the number. */
class ImageHolderBinding(
    @JvmField val role: TextView,
    @JvmField val avatarImage: ImageView,
    @JvmField val name: TextView,
    @JvmField val number: TextView,
)
