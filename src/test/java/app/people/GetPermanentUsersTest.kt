/*
 * Builds a PanelService over a CachedPanelRepository whose only panel source is a replaying update
 * flow holding panel "P1". It also builds a PeopleRepository whose PersonService answers
 * getPersons with two people and records the panel id it was asked for. getPermanentUsers then
 * runs through UseCaseDependencies on an unconfined dispatcher. The checks confirm the lookup went
 * out for "P1" and show how each person's DTO became a permanent user: person id, user type, app
 * access, key tag colour and whether the entry is the logged-in person.
 */
package app.people

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.PersonExtendedDto
import com.selvozo.data.dto.people.TagDto
import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import sector.api.PersonService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** The panel's permanent users are read from the people service with their role, accesses and key tag. */
class GetPermanentUsersTest {

    /**
     * Reflection proxy that passes the method name and the arguments, or an empty array, to
     * answer. Any method that answer does not handle returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun peopleOfTheCurrentPanelBecomePermanentUsers() = runBlocking {
        val job = Job()
        // With replay = 1, emit returns without a subscriber and keeps "P1" for the cache's
        // collector.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P1")))
        // getPersonId "me" matches the first person only, and hasEditKeyTags is true. Every other
        // Login call returns null.
        val login = fake<Login> { name, _ ->
            when (name) {
                "getPersonId" -> "me"
                "hasEditKeyTags" -> true
                else -> null
            }
        }
        // Cache scope on the unconfined dispatcher, tied to job so that it can be cancelled once
        // the use case has finished.
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The seven proxies between the cache and login answer null to every call.
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login
        )
        val asked = mutableListOf<Any?>()
        val people = fake<PersonService> { name, args ->
            if (name == "getPersons") {
                // Records the first argument of each getPersons call, which the check below
                // expects to be the current panel's id.
                asked += args[0]
                // "me" has tag colour "Blue", a rights list and one pattern of access flags. "kid"
                // has no tag colour, a different pattern of flags and no rights list.
                ApiResult.Success(
                    listOf(
                        PersonExtendedDto(
                            "me", "Ada", "Lovelace", "AL", TagDto("Blue"), null,
                            AccessDto(true, true, true, false, false, listOf("CanAdministratePeople"))
                        ),
                        PersonExtendedDto(
                            "kid", "Tom", "Lovelace", "TL", TagDto(null), null,
                            AccessDto(false, true, false, false, true, null)
                        )
                    )
                )
            } else null
        }
        // Only the PersonService is answered. The three other proxies return null for every call.
        val repository = PeopleRepository(people, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null })

        // The dependencies bundle the panel service, the people repository, the login and the
        // unconfined dispatcher.
        val result = getPermanentUsers(UseCaseDependencies(panelService, repository, login, Dispatchers.Unconfined))
        // The result is already computed, so the cache's coroutines can be stopped before the
        // checks.
        job.cancel()

        // Exactly one lookup, for the panel held in the update flow.
        assertEquals(listOf<Any?>("P1"), asked)
        // The casts throw if the result is a failure or a different model type.
        val users = ((result as ApiResult.Success).value as PermanentUserDataModel).users
        assertEquals(listOf("me", "kid"), users.map { it.personId })
        // As the DTOs are set up, "me" becomes the Owner and "kid" a Child.
        assertEquals(listOf(UserType.Owner, UserType.Child), users.map { it.userType })
        assertEquals(listOf(true, false), users.map { it.hasAppAccess })
        // TagDto("Blue") maps to KeyTagColor.BLUE, and TagDto(null) to no key tag.
        assertEquals(listOf(KeyTagColor.BLUE, null), users.map { it.keyTag })
        // viewingSelf is true only for the person whose id matches the login's person id.
        assertEquals(listOf(true, false), users.map { it.viewingSelf })
    }
}
