/*
 * Shows the loaded contacts in three reorderable lists: residents, neighbours and ICE. onStart
 * asks the activity-scoped SettingsViewModel to load contacts. Two observers then toggle the
 * loader and, on success, number the contacts and split them by flag into one ContactsAdapter per
 * list. Ending a drag sets hasChanges and reveals the save button. Saving and opening the editor
 * both use collectContacts(), which joins the three adapters' lists in their current order. When
 * the editor returns, the fragment navigates to itself so a fresh instance reloads everything.
 */
package com.selvozo.tc.ui.settings

import app.inject.BaseAccountActivity
import app.settings.ui.BackPressDialogListener
import app.settings.ui.HiltContactsFragment as BaseContactsFragment
import app.settings.ui.SettingsViewModel
import app.settings.ui.loadContactPersons
import app.settings.ui.save
import extensions.hide
import extensions.setVisible
import extensions.show
import viewbinding.viewBinding
import result.ApiResult
import app.ui3.MediaHelper
import app.ui3.smsCodeErrorMessageId
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvozo.models.Contact
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import app.binding.SettingsContactsBinding
import com.selvozo.tc.ui.wizard.WizardEditContactActivity
import com.woxthebox.draglistview.DragItemAdapter
import com.woxthebox.draglistview.DragListView
import kotlinx.coroutines.launch

/**
 * The back-press callback and the list sizing both rely on mutable fields declared below:
 * hasChanges and sizesApplied.
 */
class ContactsFragment : BaseContactsFragment(R.layout.settings_contacts) {
    private val binding by viewBinding(SettingsContactsBinding::bind)
    private val viewModel by activityViewModels<SettingsViewModel>()

    override fun onStart() {
        super.onStart()
        // The load runs in viewModelScope rather than the view's scope, so it is not cancelled
        // with the view. Every onStart reloads, including the one after returning from the contact
        // editor.
        viewModel.viewModelScope.launch { viewModel.loadContactPersons() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.text = translate(R.string.contacts)
        binding.titleBar.backButtonListener = View.OnClickListener {
            findNavController().navigateUp()
        }
        binding.fabResidents.setOnClickListener {
            // The FAB codes match the contact types in openContactEditor: 0 residents, 1
            // neighbours, 2 ICE.
            openContactEditor(0)
        }
        binding.fabNeighbours.setOnClickListener {
            openContactEditor(1)
        }
        binding.fabIce.setOnClickListener {
            openContactEditor(2)
        }
        binding.residentsList.setDragListListener(ContactDragListener())
        binding.neighboursList.setDragListListener(ContactDragListener())
        binding.iceList.setDragListListener(ContactDragListener())
        // The lists cannot scroll, so each must be tall enough for all its rows.
        // onCreateViewHolder sets those heights.
        binding.residentsList.setScrollingEnabled(false)
        binding.neighboursList.setScrollingEnabled(false)
        binding.iceList.setScrollingEnabled(false)
        binding.residentsTitle.text = translate(R.string.resident_contact_title)
        binding.residentsLabel.text = translate(R.string.contact_drag)
        binding.residentsDescription.text = translate(R.string.contact_drag)
        binding.neighboursLabel.text = translate(R.string.contact_neighbour_drag)
        binding.neighboursDescription.text = translate(R.string.contact_neighbour_drag)
        binding.iceLabel.text = translate(R.string.contact_ice_drag)
        binding.iceDescription.text = translate(R.string.contact_ice_drag)
        binding.fabMain.setOnClickListener {
            binding.fabMenu.apply {
                // The main FAB toggles the small menu that holds the three per-type FABs.
                if (isVisible) hide() else show()
            }
        }
        binding.fabMenu.hide()

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While the view exists it takes every back press, even when the host is not a
        // BaseAccountActivity and nothing else happens.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
        ) {
            activity.let { baseAccountActivity ->
                if (baseAccountActivity is BaseAccountActivity) {
                    // hasChanges is set only when a drag ends and cleared when a load begins, so
                    // this dialog guards just unsaved reordering.
                    if (hasChanges) {
                        AlertDialog.Builder(baseAccountActivity)
                            .setIcon(android.R.drawable.stat_sys_warning)
                            .setMessage(translate(R.string.contact_leaving_dialog_message))
                            .setPositiveButton(translate(android.R.string.ok),
                                BackPressDialogListener(baseAccountActivity),
                            )
                            .setNegativeButton(translate(android.R.string.cancel), null)
                            .show()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
        // Saves every contact in the order shown, so a reordering inside a list reaches the view
        // model as a new sequence.
        binding.titleBar.rightButtonListener = View.OnClickListener {
            viewModel.save(collectContacts())
        }
        // observe loading state
        viewModel.contactPersonsLoadingState.observe(viewLifecycleOwner) {
            // While a load runs, the main FAB is disabled and the save button is hidden. Neither
            // can act on adapters that are about to be replaced.
            binding.fabMain.isEnabled = !it
            binding.contactLoader.run {
                if (it) {
                    binding.fabMenu.hide()
                    binding.titleBar.binding.rightButton.hide()
                    // Fresh data replaces any dragged order, so pending changes are forgotten.
                    hasChanges = false
                    show()
                    binding.contactList.hide()
                } else {
                    hide()
                }
            }
        }
        // observe loaded contacts
        viewModel.contactPersonsResultState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {

                    // With a null contacts list nothing is built, and the list container stays
                    // hidden after loading.
                    result.value.contacts?.let { contacts ->
                        // stable ids for the drag lists
                        var dummyId = 0L
                        for (contact in contacts) {
                            // Ids follow the server order. Three contacts get 0, 1 and 2. The
                            // adapters use them as stable item ids, and editContact uses them to
                            // tell the editor which contact to edit.
                            contact.dummyId = dummyId
                            dummyId++
                        }
                        binding.contactLoader.hide()
                        val context = requireContext()
                        // Each list is filtered separately by its flag, so a contact with more
                        // than one flag appears in each matching list.
                        val residents = contacts.filterTo(ArrayList<Contact>()) { it.isResident }
                        val neighbours = contacts.filterTo(ArrayList<Contact>()) { it.isNeighbour }
                        val ice = contacts.filterTo(ArrayList<Contact>()) { it.isIce }
                        // Cleared so the first row created for the new adapters resizes all three
                        // lists to the new counts.
                        sizesApplied = false
                        binding.residentsLabel.setVisible(residents.isNotEmpty())
                        binding.residentsList.run {
                            setLayoutManager(LinearLayoutManager(context))
                            setCanDragHorizontally(
                                false)
                            setAdapter(ContactsAdapter(residents), true)
                        }
                        binding.neighboursLabel.setVisible(neighbours.isNotEmpty())
                        binding.neighboursList.run {
                            setLayoutManager(LinearLayoutManager(context))
                            setCanDragHorizontally(
                                false)
                            setAdapter(ContactsAdapter(neighbours), true)
                        }
                        binding.iceLabel.setVisible(ice.isNotEmpty())
                        binding.iceList.run {
                            setLayoutManager(LinearLayoutManager(context))
                            setCanDragHorizontally(
                                false)
                            setAdapter(ContactsAdapter(ice), true)
                        }
                        binding.contactList.show()
                    }
                }
                is ApiResult.Failure -> when (val reason = result.error) {
                    is SmsCodeError.InvalidSmsCode -> startPinRevalidation()
                    is ApiError -> showApiError(reason)
                    else -> MediaHelper.showToast(requireContext(), smsCodeErrorMessageId(reason), translationService)
                }
            }
        }
    }

    /** drag section **/

    private inner class ContactsAdapter(items: ArrayList<Contact>) :
        DragItemAdapter<Contact, ContactsAdapter.ContactViewHolder>() {
        init {
            // itemList is the list that the drag library reorders as rows move. collectContacts
            // reads these same lists, which is how a drag order gets saved.
            itemList = items
        }

        override fun getUniqueItemId(position: Int): Long {
            // Stable ids let the drag list track a row while it moves.
            return itemList[position].dummyId
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
            val layoutId = R.layout.list_item_assign_area
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

            // the lists don't scroll, so size each one to fit all its items, once per result shown. A row
            // may be created while the page is laid out, so the new heights are measured after that pass.
            if (!sizesApplied) {
                view.measure(10,
                    View.MeasureSpec.UNSPECIFIED)
                // The height of the first row inflated stands for every row in all three lists.
                // For example, with three neighbours and a 120 px row, neighboursList becomes 360
                // px tall.
                val h = view.measuredHeight
                arrayOf(
                    binding.residentsList,
                    binding.neighboursList,
                    binding.iceList).forEach {
                    val adapter = it.adapter as ContactsAdapter
                    // An empty list gets height 0, which hides it together with its label.
                    it.layoutParams.height = adapter.itemCount * h
                    it.post(it::requestLayout)
                }
                // The flag is shared by all three adapters, so only the first row created after a
                // load does this measuring.
                sizesApplied = true
            }

            return ContactViewHolder(view)
        }

        override fun onBindViewHolder(holder: ContactViewHolder, position: Int, payloads: MutableList<Any>) {
            // The base call wires up the drag handling before the row's content is filled in.
            super.onBindViewHolder(holder, position, payloads)
            val text = itemList[position]
            val viewHolder = holder
            // The holder keeps the contact's id so a click can identify the contact, whatever
            // position it has moved to.
            viewHolder.nameView.text = text.fullName
            viewHolder.dummyId = text.dummyId
            val itemCount = itemCount

            val `in` = viewHolder.itemView
            // A single row gets the singleton grip. Otherwise the first row gets the top grip and
            // the last the bottom grip. With three rows, row 1 gets no background call here.
            if (itemCount == 1) {
                `in`.setBackgroundResource(R.drawable.drag_grip_singleton)
                return
            }
            if (position == 0) {
                `in`.setBackgroundResource(R.drawable.drag_grip_top)
            } else if (position == itemCount - 1) {
                `in`.setBackgroundResource(R.drawable.drag_grip_bottom)
            }
        }

        inner class ContactViewHolder(itemView: View) :
            DragItemAdapter.ViewHolder(itemView, R.id.dragGrip, true) {

            val nameView: TextView = itemView.findViewById(R.id.nameView)
            /**
             * Stays -1 until the holder is first bound.
             */
            var dummyId: Long = -1

            override fun onItemClicked(view: View?) {
                // Opens the editor for the contact this row was last bound to.
                editContact(dummyId)
            }

            override fun onItemLongClicked(view: View?): Boolean {
                // Returning true consumes the long press, which starts the drag.
                return true
            }
        }

    }

    private inner class ContactDragListener : DragListView.DragListListener {
        override fun onItemDragging(itemPosition: Int, x: Float, y: Float) {
            // no op
        }

        override fun onItemDragStarted(position: Int) {
            // no op
        }

        override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
            // Any finished drag counts as a change, even one dropped back where it started.
            hasChanges = true
            binding.titleBar.binding.rightButton.run {
                text = translate(R.string.save)
                show()
            }
        }
    }

    /**
     * Both flags are fragment fields, shared by every adapter and drag listener through their
     * inner-class access.
     */
    private var sizesApplied = false
    private var hasChanges = false

    /**
     * @param contactType 0 for residents, 1 for neighbours, 2 for ICE contacts.
     */
    fun openContactEditor(contactType: Int) {
        // Without a context the fragment is detached, so nothing can be launched.
        if (context == null) {
            return
        }
        // Before the first successful load the adapters are unset, and the editor does not open.
        // The limits apply to the current list sizes. With three neighbours already shown, type 1
        // shows the limit toast.
        val noResidents = (binding.residentsList.adapter ?: return).itemCount < 1
        val lessThanThreeNeighbours = (binding.neighboursList.adapter ?: return).itemCount < 3
        val lessThanTwoIce = (binding.iceList.adapter ?: return).itemCount < 2
        val context = requireContext()

        // at most one resident, three neighbours and two ICE contacts
        if (contactType == 0 && !noResidents) {
            MediaHelper.showToast(context, R.string.contact_limit_reached, translationService)
            return
        }

        if (contactType == 1 && !lessThanThreeNeighbours) {
            MediaHelper.showToast(context, R.string.contact_limit_reached, translationService)
            return
        }

        if (contactType == 2 && !lessThanTwoIce) {
            MediaHelper.showToast(context, R.string.contact_limit_reached, translationService)
            return
        }
        // The editor receives every current contact, unsaved order included, plus the type of
        // contact to add.
        val i = Intent(requireContext(),
            WizardEditContactActivity::class.java).putExtra("com.selvozo.intent.extra.contacts_json",
            Json.serialize(collectContacts())).putExtra("com.selvozo.intent.extra.contact_type",
            contactType)
        // onActivityResult ignores request code 1, the result code and the data alike.
        startActivityForResult(i, 1)
    }


    /**
     * Lists residents, then neighbours, then ICE, each in its on-screen order. It needs all three
     * adapters set, which happens only after a successful load.
     */
    fun collectContacts(): List<Contact> =
        (binding.residentsList.adapter as ContactsAdapter).itemList +
                (binding.neighboursList.adapter as ContactsAdapter).itemList +
                (binding.iceList.adapter as ContactsAdapter).itemList

    private fun editContact(dummyId: Long) {
        if (context == null) {
            return
        }
        // Editing sends the full contact list and identifies the chosen contact by its sequential
        // id instead of a type.
        val i = Intent(
            requireContext(),
            WizardEditContactActivity::class.java)
            .putExtra("com.selvozo.intent.extra.contacts_json", Json.serialize(collectContacts()))
            .putExtra("com.selvozo.intent.extra.dummy_id", dummyId)
        startActivityForResult(i, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Navigates to this same destination and pops the current instance. The new fragment's
        // onStart then reloads the contacts, whatever the editor returned.
        findNavController().navigate(
            R.id.contactsFragment,
            null,
            navOptions {
                popUpTo(R.id.contactsFragment) {
                    inclusive = true
                }
            },
        )
    }
}
