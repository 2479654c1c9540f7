package com.selvozo.tc.ui.wizard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NextDragListBinding
import app.hilt.fragment.WizardClickListener
import app.inject.InjectableActivity
import app.repository.PeopleRepository
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import app.wizard.ContactsSubmitCoroutine
import app.wizard.WizardContactsActivityListener
import com.selvozo.crow.R
import com.selvozo.models.Contact
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.ContactPerson
import com.woxthebox.draglistview.DragItemAdapter
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * The wizard's contacts step: the panel's contact persons are loaded with the checked SMS code. Those of [onlyType]
 * (the neighbours, called in the order of the list) are listed in the drag list; the others are kept as they are.
 * The add button opens the contact form in wizard mode (WizardClickListener's wizard kind), which saves the new
 * contact with all the others; its result (request code 1) loads the list again. Next sends the listed contacts in
 * their order, then the others, as the confirmed list; then the wizard goes on from its checkpoint.
 */
class WizardContactsActivity : InjectableActivity(R.string.people_contacts_title, 12) {
    init {
        addOnContextAvailableListener(WizardContactsActivityListener(this))
    }

    lateinit var peopleRepository: PeopleRepository

    /** The type that the step lists and adds, and the key of its limit in [typeMap]. */
    @JvmField val onlyType = DEFAULT_TYPE

    /** How many contacts of each type a panel takes, as the older contacts screen allows them. */
    @JvmField val typeMap = mapOf(
        ContactPerson.Type.PERMANENT.type to 1,
        ContactPerson.Type.NEIGHBOUR.type to 3,
        ContactPerson.Type.ICE.type to 2,
    )

    /** The loaded contacts of [onlyType]: the drag list's items. */
    lateinit var myContacts: ArrayList<Contact>

    /** The loaded contacts of the other types. */
    lateinit var otherContacts: ArrayList<Contact>

    val binding: NextDragListBinding by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate(layoutInflater, R.layout.wizard_contacts, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.contactsList.setLayoutManager(LinearLayoutManager(this))
        binding.contactsList.setCanDragHorizontally(false)
        binding.addButton.setOnClickListener(WizardClickListener(this, 2))
        binding.nextButton.setOnClickListener {
            val contacts = ArrayList(binding.contactsList.adapter.itemList.filterIsInstance<Contact>() + otherContacts)
            lifecycleScope.launch { ContactsSubmitCoroutine(binding, this@WizardContactsActivity, contacts) }
        }
        lifecycleScope.launch { loadContacts() }
    }

    private suspend fun loadContacts() {
        show(binding.contactsLoader)
        hide(binding.contacts)
        when (val result = peopleRepository.getContactPersons(login.panelId, login.pinCode)) {
            is ApiResult.Success -> {
                val contacts = result.value.mapIndexed { index, person ->
                    Contact().apply {
                        firstName = person.firstName
                        lastName = person.lastName
                        home = person.home
                        work = person.work
                        mobile = person.mobile
                        type = person.type.type
                        // stable ids for the drag list, and for the form's new contact (the highest plus one)
                        dummyId = index.toLong()
                    }
                }
                myContacts = contacts.filterTo(ArrayList()) { it.type == onlyType }
                otherContacts = contacts.filterTo(ArrayList()) { it.type != onlyType }
                binding.contactsList.setAdapter(ContactsAdapter(myContacts), true)
                show(binding.contacts)
            }
            is ApiResult.Failure -> when (val error = result.value) {
                is ApiError -> showApiError(error)
                else -> startPinRevalidation()
            }
        }
        hide(binding.contactsLoader)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact form in wizard mode has saved the new contact on the panel: the list shows it.
        if (requestCode == 1) lifecycleScope.launch { loadContacts() }
    }

    /**
     * The contacts are the wizard's last step: it goes back to where it was started.
     */
    fun startNextWizardStep() {
        launchLegacyFeature()
        finish()
    }

    private class ContactsAdapter(items: ArrayList<Contact>) : DragItemAdapter<Contact, ContactsAdapter.ContactViewHolder>() {
        init {
            itemList = items
        }

        override fun getUniqueItemId(position: Int): Long = itemList[position].dummyId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
            ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_assign_area, parent, false))

        override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.nameView.text = itemList[position].fullName
        }

        class ContactViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, R.id.dragGrip, true) {
            val nameView: TextView = itemView.findViewById(R.id.nameView)
        }
    }

    companion object {
        /** The neighbours: the contact persons that the step lists. */
        @JvmField val DEFAULT_TYPE = ContactPerson.Type.NEIGHBOUR.type
    }
}
