/*
 * Image view that spins while visible, starting the spinner animation at construction when already
 * visible and restarting or clearing it whenever visibility is set.
 */
package com.selvozo.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.selvozo.commons.R
import androidx.appcompat.widget.AppCompatImageView

internal class Loader(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        if (visibility == VISIBLE) {
            startAnimation(
                AnimationUtils.loadAnimation(context,
                    R.anim.spinner
                )
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // A fresh animation is loaded on each call, so the spin restarts from the beginning;
        // INVISIBLE and GONE both stop it.
        if (visibility == VISIBLE) {
            startAnimation(
                AnimationUtils.loadAnimation(context,
                    R.anim.spinner
                )
            )
        } else {
            clearAnimation()
        }
    }
}
