/*
 * Runs PinEntryFragment inside a hand-built Hilt setup. The application and the host activity
 * implement GeneratedComponentManager themselves and return small objects that answer only the
 * entry points used here. The host's fragment component injects a real PreferencesLogin backed by
 * a test SharedPreferences file. The test writes a code length of 4 into that file before adding
 * the fragment. Tapping four keys must then store the PIN on that login and also publish it as a
 * fragment result, which a listener registered beforehand captures.
 */
package app.hilt.fragment

import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.session.PreferencesLogin
import com.selvozo.crow.R
import com.selvozo.models.Login
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PIN keypad: four keys on a panel with a four-digit code become the login's PIN code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PinEntryFragmentTest.App::class)
class PinEntryFragmentTest {

    /** The application's component answers Hilt's fragment context flag, as the graph's does. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Answers the context-fix flag entry point with an empty set.
         */
        private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }

        override fun generatedComponent(): Any = component
    }

    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Lazy, so the preferences open only once the activity has a context; the same instance is
         * handed to the fragment and read back by the test.
         */
        val login: Login by lazy { PreferencesLogin(getSharedPreferences("pin_entry_test", Context.MODE_PRIVATE)) }

        /**
         * Implements MainFragmentInjector, so injecting a PinEntryFragment sets its login to the
         * host's.
         */
        private val fragments = object : FragmentComponent, MainFragmentInjector {
            override fun injectMainFragment(pinEntryFragment: PinEntryFragment) {
                pinEntryFragment.login = login
            }
        }

        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            // The builder ignores the fragment it is given and returns the same component each
            // time, so every fragment receives the same injector.
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = fragments
            }
        }

        override fun generatedComponent(): Any = component
    }

    @Test
    fun fullCodeBecomesThePinCode() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Written before the fragment is added so the keypad sees a four-digit code length;
        // commit() writes the value synchronously.
        host.getSharedPreferences("pin_entry_test", Context.MODE_PRIVATE).edit().putInt("code_length", 4).commit()
        var result: String? = null
        // Registered before the fragment exists so a result set during the taps is not missed.
        host.supportFragmentManager.setFragmentResultListener(PinEntryFragment.RESULT_KEY, host) { _, bundle ->
            result = bundle.getString(PinEntryFragment.RESULT_KEY)
        }
        val fragment = PinEntryFragment()
        // commitNow attaches the fragment and creates its view immediately, so requireView works
        // on the following lines.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Pressing keys 1 to 4 in order builds the code 1234.
        listOf(R.id.pinEntryKey1, R.id.pinEntryKey2, R.id.pinEntryKey3, R.id.pinEntryKey4).forEach {
            fragment.requireView().findViewById<View>(it).performClick()
        }

        assertEquals("1234", host.login.pinCode)
        assertEquals("1234", result)
    }
}
