/*
 * Inflates the edit contact layout through the shared host, bound to a view model that edits Bob
 * from a two-contact list. It checks the text fields, the title and how many phone rows show. The
 * prefix and contact use cases run on Unconfined, and each step still idles the main looper and
 * executes pending bindings before asserting. Adding a phone through the view model's phone model
 * reveals the second row and leaves the third hidden.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding3.ContactEditBindingBase
import com.selvozo.crow.home.people.contacts.contact.ContactSheetHost
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.Phone
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecases.ContactUseCase
import usecases.PhonePrefixUseCase

/**
 * The edit contact sheet's layout, bound to the contact's view model: the names and the title are
 * shown, one phone row for a contact with one number, and a second row once a phone is added.
 */
@RunWith(RobolectricTestRunner::class)
class ContactEditBindingTest {

    /**
     * Clears the global binding component that the host set, so it does not carry into other
     * tests.
     */
    @After
    fun resetComponent() {
        DataBindingUtil.setDefaultComponent(null)
    }

    @Test
    fun theSheetShowsTheContactAndItsPhones() {
        val host = ContactSheetHost()
        val activity = host.activity
        val panelService = host.panelService
        val people = host.people
        val job = host.job
        val bob = ContactPerson("Bob", "Dahl", null, null, "+46702222222", ContactPerson.Type.NEIGHBOUR)
        val users = ContactUsersModel.from(listOf(ContactPerson("Ann", "Berg", null, null, "+46701111111", ContactPerson.Type.PERMANENT), bob),
            ContactLimits(1..3, 0..2, 0..2))
        val prefixes = PhonePrefixUseCase(panelService, people, Dispatchers.Unconfined)
        // Bob is taken from the model's all list, so the view model receives the model's own item
        // for him.
        val viewModel = EditContactViewModel(users, users.all.first { it.firstName == "Bob" },
            ContactUseCase(prefixes, Dispatchers.Unconfined), prefixes, panelService)

        val binding = ContactEditBindingBase.inflate(host.inflater, null, false)
        binding.setViewModel(viewModel)
        // Sets the layout's separate phone state variable to the empty state.
        binding.setPhoneState(com.selvozo.crow.home.people.models.PhoneState.EMPTY_STATE)
        binding.lifecycleOwner = activity
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals("Bob", binding.firstInput.text.toString())
        assertEquals("Dahl", binding.secondInput.text.toString())
        assertEquals("Edit contact", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.firstTypeLayout.root.visibility)
        assertEquals(View.GONE, binding.secondTypeBinding.root.visibility)

        // Adding a HOME number with +46 and 812345 gives two phones, so the second row shows and
        // the third stays hidden.
        viewModel.phoneModel.addPhone(PhoneType.HOME, Phone("+46", "812345"))
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.secondTypeBinding.root.visibility)
        assertEquals(View.GONE, binding.thirdTypeBinding.root.visibility)
        job.cancel()
    }
}
