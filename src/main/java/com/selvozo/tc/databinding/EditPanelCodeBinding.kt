/*
 * Inflates or wraps the panel code form and hands its views out as typed fields. inflate builds
 * the layout against an optional parent and then calls bind. bind casts the root to ScrollView and
 * looks up nine children by id in constructor order, stopping at the first one that is missing.
 * The binding holds nothing but these view references.
 */
package com.selvozo.tc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.crow.R

/**
 * View binding of R.layout.edit_panel_code, the form of one panel code: the user's name, the code
 * typed twice, the notes on changing the code and on the user's key tag, and the buttons that
 * activate, deactivate, delete or remove the user.
 */
class EditPanelCodeBinding private constructor(
    private val rootView: ScrollView,
    @JvmField val panelUsername: TextInputEditText,
    @JvmField val panelUsercode1: TextInputEditText,
    @JvmField val code2Input: TextInputEditText,
    @JvmField val changeCodeInfo: TextView,
    @JvmField val keyTagInfo: TextView,
    @JvmField val activateButton: Button,
    @JvmField val deactivateButton: Button,
    @JvmField val deleteButton: Button,
    @JvmField val removeButton: Button,
) : ViewBinding {

    /**
     * Narrows ViewBinding's root to ScrollView so callers need no cast.
     */
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditPanelCodeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditPanelCodeBinding {
            // Inflating with attachToParent false still lets the parent supply layout params, and
            // leaves the adding to the next line.
            val root = inflater.inflate(R.layout.edit_panel_code, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): EditPanelCodeBinding {
            // T comes from the constructor parameter each call fills. A missing id throws with its
            // full resource name (package, type and entry).
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments must stay in the constructor's order. Swapping two of the same class, such
            // as panelUsercode1 and code2Input, would still compile but bind the wrong views.
            return EditPanelCodeBinding(
                rootView as ScrollView,
                required(R.id.panelUsername),
                required(R.id.panelUsercode1),
                required(R.id.code2Input),
                required(R.id.changeCodeInfo),
                required(R.id.keyTagInfo),
                required(R.id.activateButton),
                required(R.id.deactivateButton),
                required(R.id.deleteButton),
                required(R.id.removeButton),
            )
        }
    }
}
