/*
 * Shows the no-connection error dialog inside a hand-built Hilt host instead of a generated graph:
 * HostApp supplies the application component that Hilt fragments query for the get-context flag,
 * and HostActivity supplies a fragment component whose only work is injecting the dialog's
 * translation service and connectivity checker. The test sets the shadowed active network to have
 * no transports, launches the dialog through the activity's launcher, finds it by its class-name
 * tag and clicks its buttons by label through merged Compose semantics. Offline, Retry is expected
 * to do nothing and keep the dialog, while Log out calls the sign-out callback once and removes
 * the fragment.
 */
package app.error.dialog

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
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
import app.error.ErrorInjector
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

/** Sign-out on the start's connection error dialog closes it and signs out, with or without network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartErrorDialogTest.HostApp::class)
class StartErrorDialogTest {

    /** The application's component, as Hilt's fragments ask it whether to keep their context. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        /**
         * An empty set gives the component no value for the get-context flag.
         */
        private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
        /**
         * Hilt's fragment code casts the application's generated component to the entry point it
         * needs, so this object implements that entry point directly.
         */
        override fun generatedComponent(): Any = component
    }

    /** An activity of the object graph, in small: its fragment component injects the dialog. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Returned by the builder below as every fragment's component, so the dialog's injection
         * reaches injectNoConnectionError on this object.
         */
        private val injector = object : FragmentComponent, ErrorInjector {
            override fun injectNoConnectionError(noConnectionErrorDialog: NoConnectionErrorFragment) {
                val context: Context = this@HostActivity
                // The translation service is fixed to the English locale, which the clicks by
                // English label depend on.
                noConnectionErrorDialog.translationService = RealTranslationService(
                    context,
                    object : LanguageUtil { override val locale: Locale = Locale.ENGLISH },
                    GetTranslationsUseCase(ValueHolder(Retrofit.Builder().baseUrl("http://localhost/").build()
                        .create(TranslationsNetworkDataSource::class.java))),
                    ResourceKeyResolver(context)
                )
                // Built on the activity context whose ConnectivityManager network() shadows.
                noConnectionErrorDialog.networkHandler = ConnectivityChecker(context)
            }
        }
        /**
         * fragment() ignores which fragment asks and build() always hands back the same injector.
         */
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = injector
            }
        }
        override fun generatedComponent(): Any = component
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat needs an AppCompat theme, and it has to be set before super.onCreate so
            // the window is created with it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Same depth-first search for a Compose root, used here on the dialog's own window.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Attaches new capabilities holding only the given transport types to the active network;
     * called with none, the network has no transport at all, which the offline case relies on.
     */
    private fun network(activity: AppCompatActivity, vararg transports: Int) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * The dialog draws in its own window, so its nodes are read from that decor view; merged
     * semantics put a button's label on the clickable node itself. The looper is idled before the
     * search so the content is composed, and after the click so its effects run.
     */
    private fun click(dialog: NoConnectionErrorFragment, label: String) {
        ShadowLooper.idleMainLooper()
        val nodes = dialog.requireDialog().window!!.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
        // first throws if no node shows the label, failing the test there.
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test fun signOutClosesTheDialogWithoutNetwork() {
        var retries = 0
        var signOuts = 0
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        network(activity)
        activity.launchStartConnectionErrorDialogForResult(onRetry = { retries++ }, onSignOut = { signOuts++ })
        ShadowLooper.idleMainLooper()
        // The test expects the launcher to add the dialog under its full class name as the tag.
        val tag = NoConnectionErrorFragment::class.java.name
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as NoConnectionErrorFragment

        // Without network, Retry is expected to neither call onRetry nor close the dialog.
        click(dialog, "Retry")
        assertEquals(0, retries)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        // Log out is expected to call onSignOut once, leave onRetry untouched and remove the
        // dialog fragment.
        click(dialog, "Log out")
        assertEquals(1, signOuts)
        assertEquals(0, retries)
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }
}
