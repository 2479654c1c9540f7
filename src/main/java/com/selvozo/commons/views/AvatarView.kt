/*
 * Custom frame layout that inflates its avatar layout into itself, animates size changes of its
 * children over 300 ms, and shows initials read from its XML attributes or set later through
 * setInitials.
 */
package com.selvozo.commons.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selvozo.crow.R
import com.selvozo.crow.databinding.AvatarBinding

internal class AvatarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = AvatarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutTransition = LayoutTransition().apply {
            setDuration(300L)
            enableTransitionType(LayoutTransition.CHANGING)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0)
            .apply {
                // Index 0 is the first AvatarView styleable attribute; if it is absent getString
                // returns null, which leaves the text empty.
                setInitials(getString(0))
            }
    }

    fun setInitials(initials: String?) {
        binding.initialsText.text = initials
    }
}
