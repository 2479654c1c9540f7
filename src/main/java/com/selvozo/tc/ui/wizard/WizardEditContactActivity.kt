/*
 * Edits one contact inside a list of contacts that the launching intent passes as JSON: either an
 * existing entry picked by its dummy id, or a new entry of a requested type that is appended to
 * the list. onCreate only inflates the form and wires its click listeners. Every onResume rebuilds
 * the list and the form from the intent extras, so the form's state comes from those extras.
 * saveContacts converts the whole list into ContactPerson records for the repository, and
 * handleSaveResult turns the outcome into finishing, PIN revalidation or an error shown on a
 * restored form. canDelete reads the same contacts list and dummyId that both paths set.
 */
package com.selvozo.tc.ui.wizard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ContactFormBindingBase
import app.hilt.fragment.ContactClickListener
import app.hilt.fragment.ContactSaveClickListener
import app.inject.InjectableActivity
import app.photo.ui.ScreenClickListener
import app.photo.ui.ViewClickListener
import app.repository.PeopleRepository
import result.ApiResult
import app.views.ViewUtils.hide
import app.views.ViewUtils.setVisible
import app.views.ViewUtils.show
import app.wizard.WizardEditContactActivityListener
import app.wizard.WizardEditContactClickListener
import com.selvozo.models.Contact
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.people.ContactPerson
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import javax.inject.Inject

class WizardEditContactActivity : InjectableActivity(R.string.edit_contact_activity, 14) {
    init {
        // The listener is registered in init so that it is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(WizardEditContactActivityListener(this))
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ContactFormBindingBase.inflate(layoutInflater) }

    /**
     * This is assigned only in onResume, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contacts: ArrayList<Contact>
    @JvmField var wizardMode: Boolean = false
    @Inject
    lateinit var peopleRepostory: PeopleRepository
    /**
     * A value of -1 means no existing contact was requested. After the add path in onResume runs,
     * it holds the id of the newly appended entry.
     */
    @JvmField var dummyId: Long = -1L
    /**
     * PhoneRowDialogListener indexes this list by the dialog's item position, so its order must
     * match the dialog's items.
     */
    @JvmField val phoneRowLabels = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before the base class is created
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.deleteButton.setOnClickListener(ContactClickListener(this, 3))
        binding.doneButton.setOnClickListener(ContactSaveClickListener(this, 1))
        binding.addButton.setOnClickListener(ViewClickListener(this, 3))
        binding.firstIcon.setOnClickListener { hide(binding.homeRow); binding.homeField.setText(""); show(binding.addButton) }
        binding.secondIcon.setOnClickListener(WizardEditContactClickListener(binding))
        binding.thirdIcon.setOnClickListener(ScreenClickListener(binding, 3))
    }

    override fun onResume() {
        super.onResume()
        // This is re-read on every resume. While it is true, canDelete allows deleting any
        // selected contact.
        wizardMode = intent.getBooleanExtra("com.selvozo.intent.extra.wizard_mode", false)

        val contactsJson = intent.getStringExtra("com.selvozo.intent.extra.contacts_json") ?: ""
        // A missing or blank JSON extra closes the screen before any form state is touched.
        if(contactsJson.isBlank()) {
            finish()
            return
        }
        // A null result also closes the screen. The list is copied into an ArrayList so that the
        // add path can append to it.
        val contactList = Json.deserializeList(contactsJson, Contact::class.java)
        if(contactList != null) {
            contacts = ArrayList(contactList)
        } else {
            finish()
            return
        }

        // The extra's default of -1 sends control into the add-contact branch below.
        dummyId = intent.getLongExtra("com.selvozo.intent.extra.dummy_id", -1L)

        hide(binding.loader)
        show(binding.doneButton)

        val deleteButton = binding.deleteButton
        val addButton = binding.addButton

        if(dummyId != -1L) {
            // single throws unless exactly one contact carries this dummy id, so the ids in the
            // JSON must be unique and must include the requested one.
            val contact = contacts.single {it.dummyId == dummyId}
            binding.firstNameField.setText(contact.firstName)
            binding.lastNameField.setText(contact.lastName)
            binding.homeField.setText(contact.home)
            binding.mobileField.setText(contact.mobile)
            binding.workField.setText(contact.work)
            setVisible(binding.homeRow, contact.hasHomeNumber)
            setVisible(binding.mobileRow, contact.hasMobileNumber)
            setVisible(binding.workRow, contact.hasWorkNumber)
            // The add button is shown only when no number of any kind is set. For example, a
            // contact with only a mobile number hides it.
            addButton.visibility = if(contact.hasHomeNumber || contact.hasMobileNumber || contact.hasWorkNumber) View.GONE else View.VISIBLE
            setVisible(deleteButton, canDelete())
        } else {
            // Without a contact type there is nothing to create, so the screen closes.
            if(!intent.hasExtra("com.selvozo.intent.extra.contact_type")) {
                finish()
                return
            }

            // The new id is one past the highest existing id. For example, ids 1, 2 and 5 give 6,
            // and an empty list gives 1.
            val contact = contacts.maxByOrNull {it.dummyId}
            val newDummyId = (contact?.dummyId ?: 0L) + 1
            val newContact = Contact().apply {dummyId = newDummyId
                type = intent.getIntExtra("com.selvozo.intent.extra.contact_type", 0)}
            // contacts is rebuilt from the intent on each resume, so repeated resumes do not
            // accumulate extra new entries.
            contacts.add(newContact)
            dummyId = newDummyId
            show(addButton)
            hide(deleteButton)
        }
    }

    /**
     * Returns false when no id is set and true in wizard mode or for an ICE contact. Otherwise a
     * contact can be deleted unless it is the only one of its type: two contacts of type 1 give
     * true, one gives false.
     */
    private fun canDelete(): Boolean {
        if(dummyId < 0) return false
        if(wizardMode) return true
        val contact = contacts.single {it.dummyId == dummyId}
        if(contact.isIce) return true
        val contactsOfType = contacts.filter {it.type == contact.type}
        return contactsOfType.size != 1
    }

    fun focusRow(label: String): Boolean {
        // Only the home and work labels are matched. Any other label, mobile included, falls
        // through to the mobile row. The return value is the requestFocus result.
        return if(label == translate(R.string.no_phone_imei_home_phone)) {
            show(binding.homeRow)
            binding.homeField.requestFocus()
        } else if(label == translate(R.string.no_phone_imei_work_phone)) {
            show(binding.workRow);
            binding.workField.requestFocus()
        } else {
            show(binding.mobileRow);
            binding.mobileField.requestFocus()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close this screen as well when the started screen returns result code 102
        if(resultCode == 102)
            finish()
    }

    companion object {
        /**
         * Success closes the screen. An invalid code or too many attempts starts PIN revalidation.
         * The other two failure kinds hide the loader, show the done button again and recompute
         * the delete button before the error is shown. Because when takes the first matching
         * branch, OperationNotPermitted gets its own message even if it would also match ApiError.
         */
        internal fun ApiResult<SmsCodeError, Unit>.handleSaveResult(activity: WizardEditContactActivity) {
            when(this) {
                is ApiResult.Success ->
                    activity.finish()
                is ApiResult.Failure ->
                    when(val error = error) {
                        is SmsCodeError.InvalidSmsCode,
                        is SmsCodeError.TooManyAttempts ->
                            activity.startPinRevalidation()
                        is SmsCodeError.OperationNotPermitted -> {
                            hide(activity.binding.loader)
                            show(activity.binding.doneButton)
                            setVisible(activity.binding.deleteButton, activity.canDelete())
                            activity.showOperationNotPermitted(error)
                        }
                        is ApiError -> {
                            hide(activity.binding.loader)
                            show(activity.binding.doneButton)
                            setVisible(activity.binding.deleteButton, activity.canDelete())
                            activity.showApiError(error)
                        }
                    }
            }
        }
    }

    inner class PhoneRowDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, which: Int) {
            // which indexes phoneRowLabels directly, so a position outside the list throws.
            focusRow(phoneRowLabels[which])
            di?.dismiss()
            hide(binding.addButton)
        }
    }

    /**
     * The loader stays visible while the repository call suspends. Every contact in the given list
     * is sent, not only the one being edited.
     */
    suspend fun saveContacts(contacts: ArrayList<Contact>): ApiResult<SmsCodeError, Unit> {
        show(binding.loader)
        val repositoryResult = peopleRepostory.setContactPersons(
                panelId = login.panelId,
                pin = login.pinCode,
                persons = contacts.map {
                    // Null first name, last name and mobile become empty strings, while home and
                    // work pass through unchanged. first throws NoSuchElementException if no
                    // ContactPerson.Type has a matching type code.
                    ContactPerson(
                            firstName = it.firstName ?: "",
                            lastName = it.lastName ?: "",
                            home = it.home,
                            work = it.work,
                            mobile = it.mobile ?: "",
                            type = ContactPerson.Type.entries.first {type -> type.type == it.type}
                    )
                }
        )
        hide(binding.loader)
        return repositoryResult
    }
}
