/*
 * Shrinks an ItemList's height linearly from targetHeight toward zero. On the final frame it hides
 * the list instead of setting a height.
 */
package ui.products

import android.view.animation.Animation
import android.view.animation.Transformation
import extensions.hide
import com.selvozo.tc.ui.controls.ItemList

class CollapseAnimation(private val list: ItemList, private val targetHeight: Int) : Animation() {
	override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
		list.apply {
			if (interpolatedTime == 1f) {
				hide()
			} else {
				// For example, targetHeight 400 at interpolatedTime 0.25 gives 400 - 100 = 300.
				layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
				requestLayout()
			}
		}
	}

	override fun willChangeBounds() = true
}
