/*
 * Builds the shared setup that the contact sheet binding tests inflate layouts in. Construction
 * starts a themed activity and sets a process-wide default data binding component whose text
 * binder translates through an English translation service. It then wraps the activity in a
 * context that exposes a proxy view component, so phone number inputs inflated through inflater
 * receive the same translation service. It also wires a cached panel repository to a replayed flow
 * holding panel 02123, and builds the panel service and the people repository from it. The default
 * component stays set after construction, so tests reset it in @After, and callers cancel job to
 * stop the repository's collection.
 */
package com.selvozo.crow.home.people.contacts.contact

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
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
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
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
import org.robolectric.Robolectric
import result.ApiResult
import retrofit2.Retrofit

/**
 * What the contact sheets' binding tests share: a themed host activity, the data binding component
 * and the graph's view component that hand the sheet's texts and phone inputs their translations
 * ([inflater]), and a panel service whose current panel is 02123, with a people repository beside it.
 */
class ContactSheetHost {

    /**
     * The theme is applied before super.onCreate so that it is in place before any themed view is
     * created.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.CrowTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The context the sheet's views get from the graph: it hands the phone inputs their translations. */
    class ComponentContext(base: Context, private val component: Any) : ContextWrapper(base), GeneratedComponentManager<Any> {
        /**
         * Returns the component proxy, which answers viewComponentBuilder, so a view asking this
         * context for its component gets the builder defined in init.
         */
        override fun generatedComponent(): Any = component
    }

    /**
     * Reflection proxy for T: each call goes to answer with the method's name and its arguments,
     * or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    val activity: AppCompatActivity
    val inflater: LayoutInflater
    /**
     * Owns the cached repository's scope; the tests cancel it when they finish.
     */
    val job = Job()
    /**
     * Its current panel comes from the replay flow emitted in init, panel 02123.
     */
    val panelService: PanelService
    val people: PeopleRepository

    init {
    // setup() takes the activity through create, start and resume, so it can host inflated views.
    activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    // The tests expect English strings such as "Add contact", so the locale is fixed to English.
    val translations = RealTranslationService(
        activity,
        object : LanguageUtil { override val locale: Locale = Locale.ENGLISH },
        GetTranslationsUseCase(ValueHolder(Retrofit.Builder().baseUrl("http://localhost/").build()
            .create(TranslationsNetworkDataSource::class.java))),
        ResourceKeyResolver(activity)
    )
    // Sets the global default binding component. Every binding inflated after this, in this test
    // or a later one, uses this text binder until the component is set back to null.
    DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
        override fun getTextBinder() = TextBinder(translations)
    })
    // One proxy serves as both the Hilt ViewComponent and PhoneNumberInputCallback. When
    // onPhoneNumberInput is called with a PhoneNumberInputView, it gives that view the translation
    // service; every call returns null.
    val viewComponent = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(dagger.hilt.android.components.ViewComponent::class.java, PhoneNumberInputCallback::class.java)) { _, method, args ->
        if (method.name == "onPhoneNumberInput") (args[0] as PhoneNumberInputView).translationService = translations
        null
    }
    // view() ignores its view and returns the builder itself, and build() returns the single view
    // component proxy, so every view gets that same component.
    val builder: ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View) = this
        override fun build() = viewComponent as dagger.hilt.android.components.ViewComponent
    }
    // This generated component proxy answers only viewComponentBuilder, with the builder above;
    // every other call gets null.
    val component = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(GeneratedComponent::class.java, ViewComponentManager.ViewComponentBuilderEntryPoint::class.java)) { _, method, _ ->
        if (method.name == "viewComponentBuilder") builder else null
    }

    val login = fake<Login> { _, _ -> null }
    // With replay = 1, panel 02123 is kept even though tryEmit runs before anyone collects, so the
    // cached repository still receives it when it starts.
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
    // Only the cached repository and login are real inputs; the seven other dependencies are
    // proxies that answer null.
    panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
        fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
    // Every dependency of this repository answers null, the contacts API included.
    people = PeopleRepository(fake { _, _ -> null }, fake<contacts.ContactsApi> { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null })
        // Clones the activity's inflater onto the component context, so inflated views see the
        // proxy component while still taking the activity's theme.
        inflater = LayoutInflater.from(activity).cloneInContext(ComponentContext(activity, component))
    }
}
