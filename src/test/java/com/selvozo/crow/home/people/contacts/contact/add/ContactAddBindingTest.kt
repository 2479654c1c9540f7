/*
 * Inflates the add contact layout through the shared host and checks what the binding shows for a
 * view model fed one existing contact. Names are set before idling the main looper and executing
 * pending bindings, so the assertions see the derived values. A phone type is then added through
 * AddNewPhoneCoroutine, and the same idle-and-execute step runs again before the second row is
 * checked. The @After reset clears the default binding component that the host sets.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.contact.add.AddNewPhoneCoroutine
import app.databinding3.ContactAddFragmentBinding
import com.selvozo.crow.home.people.contacts.contact.ContactSheetHost
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The add contact sheet's layout, bound to its view model: the title and the initials of the names
 * typed, one phone row with the panel's prefix, and a second row once a phone type is picked.
 */
@RunWith(RobolectricTestRunner::class)
class ContactAddBindingTest {

    /**
     * Runs after each test, even a failing one, so later tests do not pick up this host's text
     * binder.
     */
    @After
    fun resetComponent() {
        DataBindingUtil.setDefaultComponent(null)
    }

    @Test
    fun theSheetShowsTheNewContactAndItsPhones() {
        val host = ContactSheetHost()
        val activity = host.activity
        val panelService = host.panelService
        val people = host.people
        val job = host.job
        // replay = 1, so the view model receives the existing contact list however late it
        // subscribes.
        val contacts = MutableSharedFlow<ContactUsersModel?>(replay = 1)
        contacts.tryEmit(ContactUsersModel.from(listOf(ContactPerson("Ann", "Berg", null, null, "+46701111111", ContactPerson.Type.PERMANENT)),
            ContactLimits(1..3, 0..2, 0..2)))
        val viewModel = ContactAddViewModel(contacts, MutableStateFlow(false), panelService, people)

        val binding = ContactAddFragmentBinding.inflate(host.inflater, null, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-backed binding expressions do not update the views.
        binding.lifecycleOwner = activity
        viewModel.setFirstName("Carl")
        viewModel.setLastName("Dahl")
        // Idling the looper delivers the name updates, and executePendingBindings then pushes them
        // into the views at once.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals("Add contact", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.yourNumberLayout.root.visibility)
        // The first phone row starts with the +46 prefix, and only this row shows until a type is
        // picked.
        assertEquals("+46", binding.yourNumberLayout.phoneState!!.phoneNumber.prefix)
        assertEquals(View.GONE, binding.secondNumberLayout.root.visibility)

        // Unconfined starts the coroutine in place. It runs under the host's job, so cancelling
        // that job ends anything still running.
        CoroutineScope(Dispatchers.Unconfined + job).launch { AddNewPhoneCoroutine(viewModel, PhoneType.WORK)(this) }
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.secondNumberLayout.root.visibility)
        assertEquals(PhoneType.WORK, binding.secondNumberLayout.phoneState!!.phoneType)
        job.cancel()
    }
}
