/*
 * Title bar that inflates its layout through a view binding attached to itself and takes its title
 * from the TitleBar_text attribute, resolved by translationService. It exposes the title text and
 * the back-button tint as properties that write straight through to the bound views. The back and
 * right buttons get their click handlers in init from ClickDispatcher and DismissClickDispatcher.
 */
package com.selvozo.tc.ui.controls

import styles.StyleableAttrs
import databinding.TitleBarBinding
import app.ui4.ClickDispatcher
import app.ui4.DismissClickDispatcher
import app.ui4.InjectableTitleBar
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selvozo.tc.R
import app.resources.ResourceProvider

class TitleBar(context: Context, attrs: AttributeSet) : InjectableTitleBar(context, attrs) {

    lateinit var translationService: ResourceProvider

    val binding: TitleBarBinding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            // Updates the shown title; reading text returns the last value set here.
            binding.title.text = value
            field = value
        }

    var backButtonTint: ColorStateList?
        get() = binding.backButton.imageTintList
        set(value) {
            binding.backButton.imageTintList = value
        }

    var backButtonListener: View.OnClickListener? = null

    var rightButtonListener: View.OnClickListener? = null

    init {
        orientation = VERTICAL

        // style the view using properties from our attributes
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.titleBarAttrs)
        for (i in 0 until attributes.indexCount) {
            val attribute = attributes.getIndex(i)
            if (attribute == R.styleable.TitleBar_text) {
                // The attribute holds a resource id, which translationService turns into the
                // displayed string; 0 (DEFAULT_VALUE) is passed when no id is found.
                binding.title.text = translationService.resolveString(attributes.getResourceId(attribute, DEFAULT_VALUE))
            }
        }
        attributes.recycle()

        // add listeners
        binding.backButton.setOnClickListener(ClickDispatcher(this, 0))
        binding.rightButton.setOnClickListener(DismissClickDispatcher(this, 0))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
