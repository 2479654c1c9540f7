/*
 * Opens the phone type picker as a dialog destination on a real navigation controller and checks
 * that the tapped type is written back to the entry below it. The test sets an English translation
 * service as the default binding text binder and hosts a NavHostFragment in a themed activity. Its
 * graph has two destinations: a plain fragment as the start, and the picker dialog under the
 * navigate_to_phoneTypeSelector id. The picker is opened with NavToPhoneTypeSelectorAction's id
 * and arguments, and the test checks its three labels and their clickability. A tap on Work is
 * then expected to put a SelectedPhoneType into the start entry's saved state and close the
 * dialog.
 */
package com.selvozo.crow.home.people.contacts.contact.utils

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.interactor.GetTranslationsUseCase
import app.panel.ValueHolder
import app.people.dialogs.NavToPhoneTypeSelectorAction
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import app.ui3.TextBinder
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.OpenMode
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.crow.home.people.models.PhoneTypeState
import com.selvozo.crow.home.people.models.PhoneTypeStates
import com.selvozo.crow.home.people.models.SelectedPhoneType
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import java.time.Duration
import java.util.Locale
import language.LanguageUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The contact dialogs' phone type picker: opened with the phone states, it shows the three types
 * and hands the tapped one back to the screen below it, for the phone entry it was opened for.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneTypeJupiterSelectorTest {

    /**
     * The theme is applied before super.onCreate so the hosted fragments' views are themed.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.CrowTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Clears the default component set in the test, so later tests do not inherit its text binder.
     */
    @After
    fun resetComponent() {
        DataBindingUtil.setDefaultComponent(null)
    }

    @Test
    fun tappedTypeGoesBackToTheContactForm() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // English locale, so the labels read Mobile, Home and Work.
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
        val host = NavHostFragment()
        // commitNow attaches the host at once, so navController is available on the next line; as
        // the primary navigation fragment, the host also receives back presses.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // Start destination 1 is a bare Fragment, and the picker is registered as a dialog under
        // the id that the action navigates to.
        navController.graph = navController.createGraph(startDestination = 1) {
            fragment<Fragment>(1)
            dialog<PhoneTypeJupiterSelector>(R.id.navigate_to_phoneTypeSelector)
        }
        // The start destination's entry is captured before the dialog opens; its saved state
        // handle is where the result is expected.
        val form = navController.currentBackStackEntry!!

        // Editing the second phone of a contact whose first phone is a mobile one.
        val states = PhoneTypeStates(
            mobile = PhoneTypeState(enabled = false, selected = true),
            home = PhoneTypeState(enabled = true, selected = false),
            work = PhoneTypeState(enabled = true, selected = false),
            mode = OpenMode.EDITING,
            index = 1,
        )
        // Navigates by the action's id with its arguments, which carry the phone type states.
        val action = NavToPhoneTypeSelectorAction(states)
        navController.navigate(action.actionId, action.arguments)
        // Idling the looper for 100 ms lets the dialog's transaction and first layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // single() also fails unless there is exactly one picker among the host's child fragments.
        val selector = host.childFragmentManager.fragments.single { it is PhoneTypeJupiterSelector } as PhoneTypeJupiterSelector
        val view = selector.requireView()
        val mobile = view.findViewById<TextView>(R.id.phone_type_mobile)
        val home = view.findViewById<TextView>(R.id.phone_type_home)
        val work = view.findViewById<TextView>(R.id.phone_type_work)
        assertEquals("Mobile", mobile.text.toString())
        assertEquals("Home", home.text.toString())
        assertEquals("Work", work.text.toString())
        // Mobile is disabled in the states, so its label is not clickable; Home is enabled, so its
        // label is.
        assertFalse(mobile.isClickable)
        assertTrue(home.isClickable)

        // Work is enabled, so tapping it returns that choice.
        work.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The result under SELECTED_PHONE_TYPE carries the type together with the mode and index
        // from the states, so the form knows which phone entry the choice is for.
        assertEquals(
            SelectedPhoneType(PhoneType.WORK, OpenMode.EDITING, 1),
            form.savedStateHandle.get<SelectedPhoneType>("SELECTED_PHONE_TYPE"),
        )
        // Back at destination 1, which shows the dialog was popped after the choice.
        assertEquals(1, navController.currentDestination!!.id)
    }
}
