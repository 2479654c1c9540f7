package com.selvozo.crow.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command's runner (./start.sh; `mvn verify` skips it, its name ends in no "Test"): the
 * Application and the launcher activity that src/main/AndroidManifest.xml names, run against the
 * stand-in server of stubs/, walking the screens that open from the start and saving a picture of
 * each into target/screens/ (-Dscreens.dir). The JVM trusts the certificate that the listening stand-in
 * presents (GraphInTestSupport.standIn); the data.json user comes from -Dstart.user / -Dstart.password.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartWalk {

    private val screens = File(System.getProperty("screens.dir", "target/screens"))
    private val user = System.getProperty("start.user", "anna@example.com")
    private val password = System.getProperty("start.password", "Anna-pass-1")
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Open activities by class name, so that an intent to a running one arrives as a new intent. */
    private val open = LinkedHashMap<String, ActivityController<out Activity>>()

    @Before fun trustStandIn() {
        FakeAndroidKeyStore.install()
        // The notification permission that the start asks for once signed in, as the user grants it.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The stand-in that listens (./start.sh's) is trusted; one is started when none listens.
        GraphInTestSupport.standIn()
        // Each walk below starts the app anew in this JVM.
        GraphInTestSupport.freshCompose()
        screens.mkdirs()
    }

    @After fun close() = open.values.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The start screen, as the launcher shows it to a signed-out user. */
    @Test fun start() {
        shot("1-start", launch(launcherIntent()))
    }

    /** Demo mode from the start screen. */
    @Test fun demo() {
        val launcher = launcherIntent()
        val start = launch(launcher)
        click(start, "start_demo")
        follow("3-demo")
    }

    /** Sign-in from the start screen with a user of stubs/data.json, on the stand-in's sign-in page. */
    @Test fun signIn() {
        val launcher = launcherIntent()
        StandInBrowser.install(app)
        val start = launch(launcher)
        click(start, "start_login")
        follow("2-sign-in")
        assertTrue("the web sign-in reached no main screen: ${open.keys}", open.keys.any { it.endsWith("CrowActivity") || it.endsWith("ValdelixActivity") })
    }

    private fun launcherIntent(): Intent {
        println("Application: ${app.javaClass.name}")
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private fun launch(intent: Intent): Activity {
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        open[name] = controller
        settle()
        return controller.get()
    }

    /**
     * Follows the activities that the app starts from here on, taking a picture of each. A web
     * page of the stand-in (the sign-in page) is answered as a browser would, with the user's
     * name and password, and its redirect goes back to the app (StandInBrowser).
     */
    private fun follow(name: String) {
        var step = 0
        while (step < 12) {
            var next: Intent? = null
            // The web sign-in hands its steps on from other threads (the browser tab, the token exchange).
            GraphInTestSupport.settleUntil(15) { next = shadowOf(app).nextStartedActivity; next != null }
            val intent = next ?: break
            step++
            if (StandInBrowser.opens(intent)) {
                deliver(StandInBrowser.answer(app, intent, user, password), "$name-$step")
            } else if (intent.component != null) {
                deliver(intent, "$name-$step")
            } else {
                println("left the app: $intent")
                break
            }
            if (open.keys.any { it.endsWith("CrowActivity") || it.endsWith("ValdelixActivity") }) break
        }
    }

    private fun deliver(intent: Intent, name: String) {
        val running = open[intent.component!!.className]?.takeUnless { it.get().isFinishing || it.get().isDestroyed }
        val activity = if (running != null) {
            running.newIntent(intent).resume()
            settle()
            running.get()
        } else {
            launch(intent)
        }
        // A screen draws its content once its data has come; the demo's services wait on the main looper's clock.
        GraphInTestSupport.settleUntil(30) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            activity.isFinishing || activity.window.decorView.showsText()
        }
        settle()
        if (!activity.isFinishing) shot(name, activity)
    }

    /** Whether a shown view or Compose node under this view holds text. */
    private fun View.showsText(): Boolean = isShown && when {
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { !it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
        this is TextView -> !text.isNullOrEmpty()
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText() }
        else -> false
    }

    private fun click(activity: Activity, tag: String) {
        val node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        assertNotNull("no '$tag' on ${activity.javaClass.name}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        activity.window.decorView.composeRoot()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /** Lets the main looper run what the app's background work hands back to it. */
    private fun settle() {
        repeat(30) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun shot(name: String, activity: Activity) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${activity.javaClass.name}: $file")
    }
}
