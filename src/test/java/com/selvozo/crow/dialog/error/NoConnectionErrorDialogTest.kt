/*
 * Hosts NoConnectionErrorDialog in a Hilt setup built by hand and checks that Retry only reaches
 * the result callback and closes the dialog once a network transport is reported. HostApp gives
 * Hilt fragments their application-level entry point. HostActivity gives them a fragment component
 * builder whose component fills the dialog's translation service and network checker directly. The
 * test shapes the active network's capabilities through Robolectric's ConnectivityManager shadow.
 * It launches the dialog, presses Retry through Compose semantics first with no transport and then
 * with Wi-Fi, and counts the callback's calls.
 */
package com.selvozo.crow.dialog.error

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.error.dialog.ErrorDialogInjector
import app.error.dialog.launchNoConnectionErrorDialogForResult
import app.interactor.GetTranslationsUseCase
import app.panel.ValueHolder
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale
import language.LanguageUtil
import network.connectivity.ConnectivityChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit

/** Retry on the no-connection dialog closes it and retries only once the network is back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NoConnectionErrorDialogTest.HostApp::class)
class NoConnectionErrorDialogTest {

    /** The application's component, as Hilt's fragments ask it whether to keep their context. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Answers the fix-disabling query of Hilt fragments with an empty set. Hilt reaches it
         * through generatedComponent below.
         */
        private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
        override fun generatedComponent(): Any = component
    }

    /** An activity of the object graph, in small: its fragment component injects the dialog. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * A single object is both the FragmentComponent and the ErrorDialogInjector, so casting
         * the built component to the dialog's injector succeeds.
         */
        private val injector = object : FragmentComponent, ErrorDialogInjector {
            override fun injectNoConnectionErrorDialog(noConnectionErrorDialog: NoConnectionErrorDialog) {
                val context: Context = this@HostActivity
                // Translations use a fixed English locale, a Retrofit data source aimed at
                // localhost, and a key resolver on this activity.
                noConnectionErrorDialog.translationService = RealTranslationService(
                    context,
                    object : LanguageUtil { override val locale: Locale = Locale.ENGLISH },
                    GetTranslationsUseCase(ValueHolder(Retrofit.Builder().baseUrl("http://localhost/").build()
                        .create(TranslationsNetworkDataSource::class.java))),
                    ResourceKeyResolver(context)
                )
                // Reads the activity's ConnectivityManager, whose shadow is changed by network().
                noConnectionErrorDialog.networkHandler = ConnectivityChecker(context)
            }
        }
        /**
         * The builder ignores which fragment asks and always returns the same injector.
         */
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = injector
            }
        }
        override fun generatedComponent(): Any = component
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompatActivity needs an AppCompat theme, so it is set before super.onCreate
            // builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Searches the view tree depth-first and returns the first Compose root, or null if there is
     * none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Gives the active network a capabilities object holding exactly the given transports. Called
     * with none, the network reports no transport at all.
     */
    private fun network(activity: AppCompatActivity, vararg transports: Int) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun clickRetry(dialog: NoConnectionErrorDialog) {
        // Idling first lets the dialog's composition run, so its nodes exist. Merged nodes put the
        // button's text and its click action on one node.
        ShadowLooper.idleMainLooper()
        val nodes = dialog.requireDialog().window!!.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
        // Picks the first node whose texts include "Retry" and invokes its click action directly
        // instead of sending a touch.
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Retry" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling again lets the click's work (dismissal, callback) finish before the caller
        // asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test fun retryWaitsForTheNetwork() {
        var retries = 0
        // setup() drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        network(activity)
        // The callback only counts how often a retry gets through.
        activity.launchNoConnectionErrorDialogForResult { retries++ }
        // Lets the dialog's fragment transaction commit, so it can be found by the tag used below.
        ShadowLooper.idleMainLooper()
        val tag = NoConnectionErrorDialog::class.java.name
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as NoConnectionErrorDialog

        // With no transport, Retry leaves the count at 0 and the fragment stays added.
        clickRetry(dialog)
        assertEquals(0, retries)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        // Adding Wi-Fi makes the next Retry call back exactly once and remove the dialog.
        network(activity, NetworkCapabilities.TRANSPORT_WIFI)
        clickRetry(dialog)
        assertEquals(1, retries)
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }
}
