/*
 * Drives OnBoardingAddContactViewModel against real CachedPanelRepository, PanelService and
 * PeopleRepository objects built over reflective proxies, where only the panel-updates flow and
 * the contacts API give answers and every other call returns null. The first test emits a panel
 * through a replaying shared flow and reads the country prefix from formState. It then enters
 * name, surname, phone and an SMS code, and checks for one Done event and the one
 * SetContactPersonsDto captured by the fake API. The second test enters a number with no prefix
 * and expects the phone field's first error to be an invalid country code. Each test cancels its
 * Job to stop the collectors and the repository's scope.
 */
package com.selvozo.crow.onboarding.contacts.add

import android.os.Looper
import app.phone.PhoneNumberHelperImpl
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.security.PhoneNumberError
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selvozo.data.dto.ContactDto
import com.selvozo.data.dto.ContactPersonsDto
import com.selvozo.data.dto.SetContactPersonsDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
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

/**
 * The onboarding's add contact form: its phone prefix comes from the panel, and a complete contact
 * confirmed with the SMS code is added to the panel's contact persons.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingAddContactViewModelTest {

    /**
     * Builds a dynamic proxy for interface T that sends every call to answer with the method's
     * name and its arguments; a call without arguments passes an empty array, so answer never
     * receives null for args.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * The caller supplies panels and job, so a test decides which panel is emitted and when the
     * repository's coroutines stop; saved collects every body sent to setContactPersons.
     */
    private fun viewModel(panels: MutableSharedFlow<ApiResult<ApiError, Panel>>, job: Job, saved: MutableList<SetContactPersonsDto>): OnBoardingAddContactViewModel {
        val login = fake<Login> { _, _ -> null }
        // getPanelUpdates hands back the caller's flow, so the panel the test emits is the one the
        // view model sees.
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
        // The panel already holds this one contact, so a save must keep it and append the new one;
        // the test checks the first names as Ann then Carl.
        val existing = ContactDto(firstName = "Ann", lastName = "Berg", home = null, work = null, mobile = "+46701111111", type = 1)
        // getContactPersons answers with the existing contact, and setContactPersons records its
        // first argument into saved and reports success.
        val people = PeopleRepository(fake { _, _ -> null }, fake<contacts.ContactsApi> { name, args ->
            when (name) {
                "getContactPersons" -> ApiResult.Success(ContactPersonsDto(listOf(existing)))
                "setContactPersons" -> { saved += args[0] as SetContactPersonsDto; ApiResult.Success(Unit) }
                else -> null
            }
        }, fake { _, _ -> null }, fake { _, _ -> null })
        return OnBoardingAddContactViewModel(
            ContactPerson.Type.PERMANENT, PhoneNumberHelperImpl(PhoneNumberUtil.getInstance()), panelService, people)
    }

    @Test
    fun aCompleteContactIsAddedToThePanelsContacts() {
        val job = Job()
        // With replay = 1, tryEmit succeeds even with no subscriber, and the buffered panel still
        // reaches the repository when it starts collecting later.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "02123")))
        val saved = mutableListOf<SetContactPersonsDto>()
        val viewModel = viewModel(panels, job, saved)
        val states = mutableListOf<AddContactState>()
        // On Dispatchers.Unconfined the collection starts at once in this thread, so each event
        // emitted from here on lands in states.
        CoroutineScope(Dispatchers.Unconfined + job).launch { viewModel.events.collect { states += it } }
        // Runs the work pending on the main looper, so the panel has been read and the prefix set
        // before the assertion below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+46", viewModel.formState.value.prefix.getOrNull()?.value)

        viewModel.actionListener(OnBoardingAddContactEvent.NameEntered("Carl"))
        viewModel.actionListener(OnBoardingAddContactEvent.SurnameEntered("Dahl"))
        // The prefix and the local digits arrive separately; the saved mobile +46701234567 is
        // "+46" followed by "701234567".
        viewModel.actionListener(OnBoardingAddContactEvent.PhoneEntered("+46", "701234567"))
        shadowOf(Looper.getMainLooper()).idle()
        // The SMS code is entered last, once the fields have settled, and the save it leads to
        // carries this code and the panel id 02123.
        viewModel.actionListener(OnBoardingAddContactEvent.SmsCodeEntered("123456"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<AddContactState>(AddContactState.Done), states)
        val sent = saved.single()
        assertEquals("02123" to "123456", sent.panelId to sent.smsCode)
        assertEquals(listOf("Ann", "Carl"), sent.contactPersons.map { it.firstName })
        assertEquals("+46701234567", sent.contactPersons.last().mobile)
        job.cancel()
    }

    /** A number typed before the panel's prefix has come is refused for its missing country code. */
    @Test
    fun aNumberWithoutAPrefixIsRefusedForItsCountryCode() {
        val job = Job()
        // The flow is empty and never emits, so no panel and no prefix ever arrive.
        val viewModel = viewModel(MutableSharedFlow(replay = 1), job, mutableListOf())
        // With a null prefix only 701234567 is left, and it carries no country code; the error
        // holds the digits exactly as typed.
        viewModel.actionListener(OnBoardingAddContactEvent.PhoneEntered(null, "701234567"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PhoneNumberError.InvalidCountryCode("701234567"), viewModel.formState.value.phone.leftOrNull()?.head)
        job.cancel()
    }
}
