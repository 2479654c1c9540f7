/*
 * Tests two parts of contact reordering with fake services. First, the list adapter is loaded with
 * two contacts on the main looper, and it reports a change once an item moves. Second, the reorder
 * function, given a view model wired to proxies, sends exactly one set-contact-persons request.
 * Every collaborator is a reflection proxy built by fake, so only the calls the test answers
 * return data. The second test needs a replayed panel emission to reach the cached repository
 * before the save. It cancels its job at the end, which stops the repository's collection.
 */
package com.selvozo.crow.home.people.contacts

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.resources.ResourceProvider
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.UserLimits
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.ContactPerson
import galretra.GalreTraUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The contact list's new order: the list notices a changed order, and saving sends the contacts
 * in the list's order, with the SMS code, for the selected panel.
 */
@RunWith(RobolectricTestRunner::class)
class SetReorderedContactsTest {

    /**
     * Builds a dynamic proxy for interface T that routes every call to answer with the method name
     * and its arguments. A call with no arguments gets an empty array instead of null, so answers
     * can index args without a null check.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Builds a permanent contact row that differs from the others only by its name.
     */
    private fun contact(name: String) = ContactUserItemModel(name, "", null, null, "1", ContactPerson.Type.PERMANENT)

    @Test
    fun aMovedContactChangesTheLoadedOrder() {
        val a = contact("A")
        val b = contact("B")
        // The same list is passed for both list arguments, so the model holds A then B in both
        // places.
        val model = ContactUsersModel(2, listOf(a, b), listOf(a, b), emptyList(), emptyList(), UserLimits(1..3, 0..3, 0..3))
        val adapter = ContactUsersListAdapter(ContactListeners({ _, _ -> }, { }), fake<ResourceProvider> { _, _ -> "" })

        // submitData suspends, so it is launched on the main dispatcher. Idling the Robolectric
        // main looper then runs it to completion before the first assertion.
        CoroutineScope(Dispatchers.Main).launch { adapter.submitData(model) }
        shadowOf(Looper.getMainLooper()).idle()
        // Right after loading, nothing has moved, so the adapter reports the empty-or-unchanged
        // state.
        assertTrue(adapter.isEmptyOrUnchanged)

        // Moves the item at index 1 to index 2. With items [x0, x1, x2], removeAt(1) returns x1
        // and shifts x2 to index 1, then add(2, x1) gives [x0, x2, x1]. This needs at least three
        // items, or add(2, …) throws.
        adapter.items = adapter.items.toMutableList().apply { add(2, removeAt(1)) }
        assertFalse(adapter.isEmptyOrUnchanged)
    }

    @Test
    fun savingSendsTheContactsInTheListOrder() = runBlocking {
        // The login proxy answers only getPinCode, with a string; every other call gets null.
        val login = fake<Login> { name, _ -> if (name == "getPinCode") "" else null }
        // replay = 1 keeps the last panel, so a collector that subscribes after the emit still
        // receives it.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // This job owns the cached repository's scope and is cancelled when the test ends.
        val job = Job()
        // The repository reads panel updates from the proxy's getPanelUpdates, which returns the
        // shared flow above. With Unconfined, its collection starts at once in the calling thread.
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
        val sent = mutableListOf<SetContactPersonsDto>()
        // Records each DTO passed to setContactPersons and answers success; any other call returns
        // null.
        val contactsApi = fake<contacts.ContactsApi> { name, args ->
            if (name == "setContactPersons") ApiResult.Success(Unit).also { sent += args[0] as SetContactPersonsDto } else null
        }
        // Every call on the person service fails with Forbidden carrying the method name, so any
        // path through it gets a failure instead of data.
        val me = fake<sector.api.PersonService> { name, _ -> ApiResult.Failure(ApiError.Forbidden(null, null, name)) }
        val people = PeopleRepository(me, contactsApi, fake { _, _ -> null }, fake { _, _ -> null })
        // GalreTraUpdater gets a scope whose Job is already cancelled, so any coroutine it
        // launches there is cancelled at once.
        val viewModel = ContactUsersListViewModel(MutableSharedFlow(), MutableStateFlow(false),
            GalreTraUpdater(panelService, people, CoroutineScope(Job().apply { cancel() })), people, panelService)
        // Emitting now, before the save, makes 02P the repository's current panel, which the
        // request's panelId is later checked against.
        panels.emit(ApiResult.Success(Panel(panelId = "02P", displayName = "Cabin", installationStatus = InstallationStatus.Active)))

        val a = contact("A")
        val b = contact("B")
        // Headers and an empty item are mixed with contacts B then A. The assertions expect only
        // the two contact items in the request, B before A, with the SMS code 1234.
        setReorderedContacts(viewModel, listOf(DataItem.HeaderItem(ContactLimit.Permanent(2, 3)), DataItem.ContactItem(b),
            DataItem.ContactItem(a), DataItem.HeaderItem(ContactLimit.Neighbour(0, 3)), DataItem.EmptyItem), "1234")

        // Exactly one request: for the panel emitted above, with the code, and with the names in
        // list order.
        assertEquals(1, sent.size)
        assertEquals("02P", sent[0].panelId)
        assertEquals("1234", sent[0].smsCode)
        assertEquals(listOf("B", "A"), sent[0].contactPersons.map { it.firstName })
        // Stops the repository's collection of the panel flow so nothing keeps running after the
        // test.
        job.cancel()
    }
}
