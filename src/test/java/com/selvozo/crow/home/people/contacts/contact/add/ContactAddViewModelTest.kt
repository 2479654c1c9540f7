/*
 * Drives the add contact view model through naming, adding a phone row and submitting. The panel
 * service's current panel is 02123, and a contacts API proxy records each request. Effects are
 * collected on an Unconfined coroutine started before any action, and the initials and phone-type
 * LiveData get permanent observers so their values are computed. Each step idles the main looper
 * before asserting. The final checks expect one Saved effect and a single request, carrying the
 * SMS code, that lists the new contact after the existing one. All coroutines share one job, which
 * is cancelled at the end.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import android.os.Looper
import app.contact.add.AddNewPhoneCoroutine
import app.contact.add.SubmitFormAction
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult

/**
 * The add contact sheet's form: the names give the avatar's initials, the add-phone row adds a
 * row of the picked type with the panel's prefix, and a contact confirmed with the SMS code is
 * added to the panel's contact persons.
 */
@RunWith(RobolectricTestRunner::class)
class ContactAddViewModelTest {

    /**
     * Reflection proxy for T: each call is answered by answer with the method name and its
     * arguments, or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun aNewContactIsAddedToThePanelsContacts() {
        val login = fake<Login> { _, _ -> null }
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit stores the panel in the replay buffer even with no subscriber yet, so the
        // repository created next still receives it.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "02123")))
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val saved = mutableListOf<SetContactPersonsDto>()
        // Records every setContactPersons body and answers success; other calls on any of the
        // repository's dependencies return null.
        val people = PeopleRepository(fake { _, _ -> null }, fake<contacts.ContactsApi> { name, args ->
            if (name == "setContactPersons") { saved += args[0] as SetContactPersonsDto; ApiResult.Success(Unit) } else null
        }, fake { _, _ -> null }, fake { _, _ -> null })
        val ann = ContactPerson("Ann", "Berg", null, null, "+46701111111", ContactPerson.Type.PERMANENT)
        val contacts = MutableSharedFlow<ContactUsersModel?>(replay = 1)
        // There is one existing contact, Ann, so the saved request is expected to list her before
        // the new one.
        contacts.tryEmit(ContactUsersModel.from(listOf(ann), ContactLimits(1..3, 0..2, 0..2)))
        val viewModel = ContactAddViewModel(contacts, MutableStateFlow(false), panelService, people)
        val effects = mutableListOf<Any>()
        // The collector starts before any action, so every effect emitted later is captured, in
        // order.
        CoroutineScope(Dispatchers.Unconfined + job).launch { viewModel.effects.collect { effects += it } }
        // observeForever keeps these LiveData active, so their derived values are computed and
        // value is not left unset.
        viewModel.initials.observeForever { }
        viewModel.phoneTypesModel.observeForever { }

        viewModel.setFirstName("Carl")
        viewModel.setLastName("Dahl")
        shadowOf(Looper.getMainLooper()).idle()
        // The initials are the first letters of the first and last names: Carl Dahl gives CD.
        assertEquals("CD", viewModel.initials.value)

        // Picking HOME opens the second phone row, pre-filled with the +46 prefix.
        CoroutineScope(Dispatchers.Unconfined + job).launch { AddNewPhoneCoroutine(viewModel, PhoneType.HOME)(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.phoneTypesModel.value!!.showSecondPhone)
        assertEquals("+46", viewModel.phoneTypesModel.value!!.secondPhoneState.phoneNumber.prefix)

        val carl = ContactPerson("Carl", "Dahl", null, null, "+46701234567", ContactPerson.Type.PERMANENT)
        // SubmitFormAction sends the contact with the SMS code 123456. Unconfined runs it up to
        // its first suspension, and idling the looper runs the rest.
        CoroutineScope(Dispatchers.Unconfined + job).launch { SubmitFormAction(viewModel, "123456", carl)() }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one effect is expected: Saved, for the new contact.
        assertEquals(listOf<Any>(ContactAddState.Saved(carl)), effects)
        // single() fails if there is no request or more than one.
        val sent = saved.single()
        assertEquals("02123" to "123456", sent.panelId to sent.smsCode)
        // The new contact is added after the existing one, giving Ann, Carl.
        assertEquals(listOf("Ann", "Carl"), sent.contactPersons.map { it.firstName })
        job.cancel()
    }
}
