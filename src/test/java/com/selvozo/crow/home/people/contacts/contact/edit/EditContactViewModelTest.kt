/*
 * Runs the edit contact view model's save and delete paths. The panel service's current panel is
 * 02123, and a contacts API proxy records every request body. An Unconfined collector gathers
 * eventsFlow from the start, and the main looper is idled after each action so that events and
 * requests are in place before the checks. Renaming Bob to Bert keeps the order Ann, Bert, and
 * deleting afterwards sends only Ann, each with the SMS code passed to that call. One job scopes
 * both the repository and the collector and is cancelled at the end.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.people.models.ContactUsersModel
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
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import usecases.ContactUseCase
import usecases.PhonePrefixUseCase

/**
 * The edit contact sheet: the edited contact, confirmed with the SMS code, replaces the contact in
 * the panel's contact persons; a removal confirmed with the SMS code leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class EditContactViewModelTest {

    /**
     * Reflection proxy for T: each call is answered by answer with the method name and its
     * arguments, or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun anEditedContactIsSavedAndARemovedOneLeftOut() {
        val login = fake<Login> { _, _ -> null }
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // The replay buffer holds panel 02123 until the repository starts collecting.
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
        // Records every setContactPersons body in order and answers success; other calls return
        // null.
        val people = PeopleRepository(fake { _, _ -> null }, fake<contacts.ContactsApi> { name, args ->
            if (name == "setContactPersons") { saved += args[0] as SetContactPersonsDto; ApiResult.Success(Unit) } else null
        }, fake { _, _ -> null }, fake { _, _ -> null })
        val ann = ContactPerson("Ann", "Berg", null, null, "+46701111111", ContactPerson.Type.PERMANENT)
        val bob = ContactPerson("Bob", "Dahl", null, null, "+46702222222", ContactPerson.Type.NEIGHBOUR)
        // Two contacts of different types; Bob is the one edited and then removed.
        val users = ContactUsersModel.from(listOf(ann, bob), ContactLimits(1..3, 0..2, 0..2))
        val prefixes = PhonePrefixUseCase(panelService, people, Dispatchers.Unconfined)
        val viewModel = EditContactViewModel(users, users.all.first { it.firstName == "Bob" },
            ContactUseCase(prefixes, Dispatchers.Unconfined), prefixes, panelService)
        val events = mutableListOf<EditContactState>()
        // The collector starts before any action, so both Updated and Deleted are recorded.
        CoroutineScope(Dispatchers.Unconfined + job).launch { viewModel.eventsFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // A copy of Bob with a new first name: Ann keeps first place, and Bob's slot now holds
        // Bert.
        viewModel.updateContact(bob.copy(firstName = "Bert"), "123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event so far.
        assertEquals(listOf<EditContactState>(EditContactState.Updated), events)
        assertEquals("123456" to listOf("Ann", "Bert"), saved.last().smsCode to saved.last().contactPersons.map { it.firstName })

        // Deletes after the update. Only events.last() is checked, so any events in between are
        // not asserted.
        viewModel.deleteContact("654321")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditContactState.Deleted, events.last())
        // saved.last() is the second request; the first one, from the update, stays in the list.
        assertEquals("654321" to listOf("Ann"), saved.last().smsCode to saved.last().contactPersons.map { it.firstName })
        job.cancel()
    }
}
