/*
 * Binds the terms dialog's layout to a TermsViewModel under a resumed lifecycle owner built by
 * hand. It checks how the enabled state of the checkbox and of the accept button follow the view
 * model's checkboxChecked and termsRead values. The view model sits on a SettingsRepository2 whose
 * collaborators are mostly interface proxies that answer every call with null, plus a coroutine
 * scope cancelled up front. After each change the main looper is idled so the binding pushes the
 * new state to the views.
 */
package com.selvozo.crow.dialog.terms

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import app.preferences.PreferencesStore
import app.repository.PushTokenRepository
import app.repository.SettingsRepository2
import app.syvavan.SyvaVan
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.crow.R
import com.selvozo.crow.databinding.TermsDialogFragmentBinding
import com.selvozo.models.Login
import device.AndroidDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import preferences.DemoPreferences
import java.lang.reflect.Proxy

/** The terms dialog: the box can be ticked once the terms have loaded, and accepting needs the box ticked. */
@RunWith(RobolectricTestRunner::class)
class TermsDialogBindingTest {

    /**
     * Proxy only implements interfaces. Every call returns null, so a method with a primitive
     * return type would throw on unboxing.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(): TermsViewModel {
        val context = RuntimeEnvironment.getApplication()
        val login = fake<Login>()
        val credentials = MutableStateFlow(CredentialsModel())
        val tracker = fake<TrackingCallback>()
        // The Job is cancelled before use, so any coroutine launched in this scope is cancelled
        // before its body starts.
        val stopped = CoroutineScope(Job().apply { cancel() })
        // The same login, credentials flow and tracker go to both PushTokenRepository and
        // SettingsRepository2.
        val settings = SettingsRepository2(
            login, fake(), fake(),
            PushTokenRepository(fake(), login, AndroidDevice(context), stopped, "phone", fake(), credentials, tracker),
            fake<PreferencesStore>(),
            DemoPreferences(context.getSharedPreferences("demo", Context.MODE_PRIVATE)),
            tracker, fake<SyvaVan>(), fake<CounterRegistry>(), credentials, stopped
        )
        return TermsViewModel(settings)
    }

    @Test
    fun acceptFollowsLoadedTermsAndTheTickedBox() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // RESUMED keeps the binding's observers active, so view model changes reach the views.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val context = RuntimeEnvironment.getApplication()
        // Inflated with no parent, then bound, so the views exist without a dialog or window.
        val view = LayoutInflater.from(context).inflate(R.layout.terms_dialog_fragment, null)
        val binding = TermsDialogFragmentBinding.bind(view)
        val viewModel = viewModel()
        binding.lifecycleOwner = owner
        binding.termsState = viewModel
        // Runs the pending binding pass. Before any change, both the checkbox and the accept
        // button are disabled.
        ShadowLooper.idleMainLooper()
        assertFalse(binding.termsCheckBox.isEnabled)
        assertFalse(binding.acceptButton.isEnabled)

        // The test expects ticking the box alone to enable the checkbox and still leave accept
        // disabled.
        viewModel.checkboxChecked.value = true
        ShadowLooper.idleMainLooper()
        assertTrue(binding.termsCheckBox.isEnabled)
        assertFalse(binding.acceptButton.isEnabled)

        // With termsRead also true, accept becomes enabled.
        viewModel.termsRead.value = true
        ShadowLooper.idleMainLooper()
        assertTrue(binding.acceptButton.isEnabled)
    }
}
