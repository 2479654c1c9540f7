/*
 * Builds one list row for an AppUser by inflating the image_holder layout into the row. The row
 * shows the user's name, phone number and a role label, and uses its avatar image as a checked or
 * unchecked box for property-contact state. Clicks on the row go to a ContactSaveClickListener.
 */
package app.scheduled.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ImageHolderBinding
import app.ui4.BaseItemView
import com.selvozo.models.AccessGroup
import com.selvozo.models.AppUser
import com.selvozo.tc.R

/**
 * The user stays public so that code handling the row, such as changeContactCoroutine, can read
 * its appUserId.
 */
class ContactItemView(context: Context, val user: AppUser) : BaseItemView(context) {

    private val binding: ImageHolderBinding

    /**
     * Written only by setPropertyContact, so it always matches the box image currently shown.
     */
    private var propertyContact: Boolean = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.image_holder, this, false)
        addView(view)
        // Each child view is required; a missing one is reported by its resource name
        val role = ViewBindings.findChildViewById<TextView>(view, R.id.role)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.role))
        val avatarImage = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatar_image))
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name))
        val number = ViewBindings.findChildViewById<TextView>(view, R.id.number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.number))
        binding = ImageHolderBinding(role, avatarImage, name, number)
        binding.name.text = user.fullName
        binding.number.text = user.phoneNumber
        // ADMIN maps to the configure-access label and LEGAL_OWNER to the legal-owner label. Every
        // other group, including an unset one, gets the limited-access label.
        val roleId = when (user.accessGroup) {
            AccessGroup.ADMIN -> R.string.user_list_configure_access
            AccessGroup.LEGAL_OWNER -> R.string.legal_owner_label
            else -> R.string.user_list_limited_access
        }
        var roleText = getString(roleId)
        // A pending invite prefixes the role with the invitation status and a space, giving text
        // like "<status> <role>".
        if (user.isInvite) {
            roleText = getString(R.string.invitation_status) + " " + roleText
        }
        binding.role.text = roleText

        // Sets the initial box state from the user, so rows are drawn correctly before any click.
        setPropertyContact(user.isPropertyContact)
        setOnClickListener(ContactSaveClickListener(context, this))
    }

    /**
     * Public so the box can be toggled after construction without rebuilding the row.
     */
    fun setPropertyContact(propertyContact: Boolean) {
        this.propertyContact = propertyContact
        if (propertyContact) {
            binding.avatarImage.setImageResource(R.drawable.ic_check_box_checked)
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_check_box_unchecked_gray)
        }
    }
}
