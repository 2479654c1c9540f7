package com.selvozo.tc.ui.wizard

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import app.repository.PeopleRepository
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import app.wizard.ContactsSubmitCoroutine
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.models.Contact
import com.selvozo.models.error.ApiError
import com.selvozo.ui.widget.CustomArcButton
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * The wizard's contacts step: the panel's contact persons are loaded with the checked SMS code,
 * listed, and sent back as the confirmed list; then the wizard goes on from its checkpoint.
 */
class WizardContactsActivity : InjectableActivity(R.string.people_contacts_title, 12) {

    lateinit var peopleRepository: PeopleRepository

    var myContacts = ArrayList<Contact>()

    internal inner class Views {
        val contactsLoader: Loader = requireViewById(R.id.wizard_contacts_loader)
        val contacts: LinearLayout = requireViewById(R.id.wizard_contacts)
        val nextButton: CustomArcButton = requireViewById(R.id.wizard_contacts_next)
    }

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wizard_contacts_activity)
        binding.nextButton.setOnClickListener {
            lifecycleScope.launch { ContactsSubmitCoroutine(binding, this@WizardContactsActivity, myContacts) }
        }
        lifecycleScope.launch { loadContacts() }
    }

    private suspend fun loadContacts() {
        show(binding.contactsLoader)
        hide(binding.contacts)
        when (val result = peopleRepository.getContactPersons(login.panelId, login.pinCode)) {
            is ApiResult.Success -> {
                myContacts = ArrayList(result.value.map { person ->
                    Contact().apply {
                        firstName = person.firstName
                        lastName = person.lastName
                        home = person.home
                        work = person.work
                        mobile = person.mobile
                        type = person.type.type
                    }
                })
                binding.contacts.removeViews(0, binding.contacts.childCount - 1)
                myContacts.forEachIndexed { index, contact ->
                    binding.contacts.addView(TextView(this).apply {
                        text = listOfNotNull(contact.firstName, contact.lastName, contact.mobile).joinToString(" ")
                    }, index)
                }
                show(binding.contacts)
            }
            is ApiResult.Failure -> when (val error = result.value) {
                is ApiError -> showApiError(error)
                else -> startPinRevalidation()
            }
        }
        hide(binding.contactsLoader)
    }

    /**
     * The contacts are the wizard's last step: it goes back to where it was started.
     */
    fun startNextWizardStep() {
        launchLegacyFeature()
        finish()
    }
}
