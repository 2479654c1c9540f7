/*
 * Grows an ItemList's height linearly from zero to targetHeight. On the last frame the height
 * becomes WRAP_CONTENT so the list sizes to its content.
 */
package ui.products

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.selvozo.tc.ui.controls.ItemList

class ExpandAnimation(private val list: ItemList, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        list.apply {
            layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean = true
}
