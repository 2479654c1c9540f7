/*
 * Binds the contact view dialog in one step. inflate creates the layout and attaches it to the
 * parent only when asked. It then looks up the avatar, the edit button, the name, the three phone
 * numbers and the two type labels on the new root. There is no separate bind method, so this
 * binding cannot wrap a view inflated elsewhere.
 */
package com.selvozo.crow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.AvatarView
import com.selvozo.crow.R

/** View binding of R.layout.view_contact_dialog: the contact's initials, name, numbers and group, and the edit button. */
internal class ViewContactDialogBinding private constructor(
    private val rootView: View,
    val initials: AvatarView,
    val editButton: Button,
    val name: TextView,
    val viewContactMobileNumber: TextView,
    val viewContactHomeNumber: TextView,
    val viewContactWorkNumber: TextView,
    val typeFirst: TextView,
    val typeSecond: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewContactDialogBinding {
            // Inflating with attach set to false returns the dialog's own root rather than the
            // parent, so the id lookups below search the new view. Attaching is done on the next
            // line.
            val root = inflater.inflate(R.layout.view_contact_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewContactDialogBinding(
                root,
                root.findViewById(R.id.initials),
                root.findViewById(R.id.editButton),
                root.findViewById(R.id.name),
                root.findViewById(R.id.viewContactMobileNumber),
                root.findViewById(R.id.viewContactHomeNumber),
                root.findViewById(R.id.viewContactWorkNumber),
                root.findViewById(R.id.typeFirst),
                root.findViewById(R.id.typeSecond),
            )
        }
    }
}
