/*
 * Tints the binding's icon2 on every animator frame with an SRC_ATOP filter built from the
 * animated value.
 */
package app.photo.ui

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.binding.AbstractIconGridBinding

class PhotoPreviewTint(
    val s: AbstractIconGridBinding
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {

        val animatedValue = it.animatedValue
        // The animator must yield Int values, or this cast throws.
        s.icon2.colorFilter = PorterDuffColorFilter(
            animatedValue as Int,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}
