/*
 * Bottom sheet that shows a contact read-only: its full name, initials, and mobile number, plus
 * the home and work numbers only when they are present. It also shows the title and description of
 * the contact's type. The Edit button closes the sheet and hands the contact back through a
 * fragment result. onCreateDialog expands the sheet and onViewCreated calls fillParentHeight.
 */
package com.selvozo.crow.home.people.contacts.contact.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.R
import com.selvozo.crow.databinding.ViewContactDialogBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import contact.form.ContactTypeItemModel
import dialogs.ContactDialogFragment
import contact.dialog.ViewContactDialogArgs
import extensions.setVisible
import formatting.initial
import app.ui3.expandBottomSheet
import app.ui3.FragmentUtils.fillParentHeight
import app.session.RealTranslationService as ResourceProvider

class ViewContactDialogFragment : ContactDialogFragment() {

    private lateinit var binding: ViewContactDialogBinding
    /**
     * This property is lateinit and is not assigned in this class. It must be set before
     * onViewCreated runs, or the first formatResource call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getTranslation: ResourceProvider
    private val args: ViewContactDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewContactDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fillParentHeight()

        val contact = args.contact
        val hasHome = contact.home != null
        val hasWork = contact.work != null;
        // Despite its name, this holds the display name: first name, a space, then last name. If
        // lastName is empty, the result ends in a space.
        val hasName = "${contact.firstName} ${contact.lastName}"
        // Joins the initial of each name, first name before last name.
        val initials = (contact.firstName).initial + contact.lastName.initial

        // The contact's type is its group: its title and description are those the group picker shows.
        val group = ContactTypeItemModel(contact.type, isChecked = true, isEnabled = true)
        val label1 = group.titleResId
        val label2 = group.subtitleResId

        binding.apply {
            this.initials.setInitials(initials)
            editButton.setOnClickListener { openEdit() }
            name.text = hasName
            viewContactMobileNumber.apply {
                setVisible(true)
                text = getTranslation.formatResource(contact.mobile, id = R.string.label_mobile_number)
            }
            viewContactHomeNumber.apply {
                // The home row is hidden when home is null. Its text is still set, with
                // formatResource receiving null. The work row below follows the same rule.
                setVisible(hasHome)
                text = getTranslation.formatResource(contact.home, id = R.string.label_home_number)
            }
            viewContactWorkNumber.apply {
                setVisible(hasWork)
                text = getTranslation.formatResource(contact.work, id = R.string.label_work_number)
            }
            typeFirst.text = getTranslation.resolveString(label1)
            typeSecond.text = getTranslation.resolveString(label2)
        }
    }

    /**
     * Editing happens in the contacts list, which knows the contact's place: the dialog closes and hands the
     * contact back under "view-contact-dialog-result" ("edit-contact").
     */
    private fun openEdit() {
        dismiss()
        setFragmentResult("view-contact-dialog-result", bundleOf("edit-contact" to args.contact))
    }

    /**
     * The cast requires the superclass to create a BottomSheetDialog. Any other Dialog type throws
     * ClassCastException here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
            = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply { expandBottomSheet() }

}
