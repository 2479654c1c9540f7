package com.selvozo.crow.home.people.contacts.contact.add

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.contact.add.AddNewPhoneCoroutine
import app.databinding3.ContactAddFragmentBinding
import app.interactor.GetTranslationsUseCase
import app.panel.ValueHolder
import app.phone.input.PhoneNumberInputCallback
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import app.syvavan.SyvaVan
import app.ui3.TextBinder
import app.widget.PanelEventListener
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import com.selvozo.view.PhoneNumberInputView
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import language.LanguageUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import retrofit2.Retrofit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The add contact sheet's layout, bound to its view model: the title and the initials of the names
 * typed, one phone row with the panel's prefix, and a second row once a phone type is picked.
 */
@RunWith(RobolectricTestRunner::class)
class ContactAddBindingTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.CrowTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The context the sheet's views get from the graph: it hands the phone inputs their translations. */
    class ComponentContext(base: Context, private val component: Any) : ContextWrapper(base), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = component
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @After
    fun resetComponent() {
        DataBindingUtil.setDefaultComponent(null)
    }

    @Test
    fun theSheetShowsTheNewContactAndItsPhones() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val translations = RealTranslationService(
            activity,
            object : LanguageUtil { override val locale: Locale = Locale.ENGLISH },
            GetTranslationsUseCase(ValueHolder(Retrofit.Builder().baseUrl("http://localhost/").build()
                .create(TranslationsNetworkDataSource::class.java))),
            ResourceKeyResolver(activity)
        )
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getTextBinder() = TextBinder(translations)
        })
        val viewComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(dagger.hilt.android.components.ViewComponent::class.java, PhoneNumberInputCallback::class.java)) { _, method, args ->
            if (method.name == "onPhoneNumberInput") (args[0] as PhoneNumberInputView).translationService = translations
            null
        }
        val builder: ViewComponentBuilder = object : ViewComponentBuilder {
            override fun view(view: View) = this
            override fun build() = viewComponent as dagger.hilt.android.components.ViewComponent
        }
        val component = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(GeneratedComponent::class.java, ViewComponentManager.ViewComponentBuilderEntryPoint::class.java)) { _, method, _ ->
            if (method.name == "viewComponentBuilder") builder else null
        }

        val login = fake<Login> { _, _ -> null }
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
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
        val people = PeopleRepository(fake { _, _ -> null }, fake<contacts.ContactsApi> { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null })
        val contacts = MutableSharedFlow<ContactUsersModel?>(replay = 1)
        contacts.tryEmit(ContactUsersModel.from(listOf(ContactPerson("Ann", "Berg", null, null, "+46701111111", ContactPerson.Type.PERMANENT)),
            ContactLimits(1..3, 0..2, 0..2)))
        val viewModel = ContactAddViewModel(contacts, MutableStateFlow(false), panelService, people)

        val binding = ContactAddFragmentBinding.inflate(LayoutInflater.from(activity).cloneInContext(ComponentContext(activity, component)), null, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = activity
        viewModel.setFirstName("Carl")
        viewModel.setLastName("Dahl")
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals("Add contact", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.yourNumberLayout.root.visibility)
        assertEquals("+46", binding.yourNumberLayout.phoneState!!.phoneNumber.prefix)
        assertEquals(View.GONE, binding.secondNumberLayout.root.visibility)

        CoroutineScope(Dispatchers.Unconfined + job).launch { AddNewPhoneCoroutine(viewModel, PhoneType.WORK)(this) }
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.secondNumberLayout.root.visibility)
        assertEquals(PhoneType.WORK, binding.secondNumberLayout.phoneState!!.phoneType)
        job.cancel()
    }
}
