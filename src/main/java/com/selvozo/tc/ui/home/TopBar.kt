/*
 * Compound top bar that inflates its layout into itself and attaches it. It exposes setters for
 * the title text and for the click actions of the leading icon and the whole container, and it
 * shows the expander icon only when there is more than one panel.
 */
package com.selvozo.tc.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvozo.models.PanelListItem
import databinding.LayoutTopBarBinding
import app.views.ViewUtils

class TopBar(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding = LayoutTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(displayName: String) {
        binding.titleText.text = displayName
    }

    fun setOnAccountClickedListener(function: () -> Unit) {
        binding.leadingIcon.setOnClickListener { function.invoke() }
    }

    fun setOnExpandClickListener(function: () -> Unit) {
        binding.container.setOnClickListener { function.invoke() }
    }

    fun setList(panels: List<PanelListItem>?){
        // Elvis binds tighter than >, so this reads (size ?: 0) > 1. For example, a null list or
        // one panel hides the icon, and two panels show it.
        ViewUtils.setVisible(binding.alarmSystemExpanderIcon,panels?.size ?: 0 > 1)
    }
}
