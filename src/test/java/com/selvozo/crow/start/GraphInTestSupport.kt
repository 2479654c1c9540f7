package com.selvozo.crow.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.tools.ToolProvider
import com.selvozo.ui.start.StartActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** What the graph-in tests share: the main looper, the Compose tree of an activity, the stand-in server. */
object GraphInTestSupport {

    /** Lets the main looper run what the app's background work hands back to it. */
    fun settle(rounds: Int = 30) = repeat(rounds) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    /** Settles until [done] holds, for at most [seconds]. */
    fun settleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            settle(4)
            if (done()) return true
        }
        return done()
    }

    /** Every Compose root under the view (a screen may hold several ComposeViews). */
    private fun View.composeRoots(): List<ViewRootForTest> = when {
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    private fun nodes(activity: Activity) =
        activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The test tags on the activity's Compose content. */
    fun tags(activity: Activity): Set<String> = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toSet()

    /** The texts on the activity's Compose content. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** The activity's views, one a line, for a failure's message. */
    fun describe(activity: Activity): String = buildString {
        fun walk(view: View, depth: Int) {
            append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(view.width).append('x').append(view.height).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
    }

    fun click(activity: Activity, tag: String) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The stand-in server of stubs/ on 127.0.0.1:8480 and :8443 (the app's base address and the
     * sign-in service's domain). One that listens already (./start.sh) is used; else its sources
     * are compiled with the JDK's compiler and it is started for the rest of the JVM. The JVM trusts
     * its TLS key (stubs/target/stub-trust.p12). False when there is none to be had.
     */
    @Synchronized
    fun standIn(): Boolean {
        val stubs = File("stubs").absoluteFile
        if (!listening(8480) || !listening(8443)) {
            val javac = ToolProvider.getSystemJavaCompiler() ?: return false
            val gson = File(System.getProperty("user.home"), ".m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar")
                .takeIf { it.exists() } ?: File(com.google.gson.Gson::class.java.protectionDomain.codeSource.location.toURI())
            val classes = File("target/stub-classes").absoluteFile.apply { mkdirs() }
            val sources = File(stubs, "src/main/java").walk().filter { it.name.endsWith(".java") }.map { it.path }.toList()
            if (javac.run(null, null, null, "-nowarn", "-d", classes.path, "-cp", gson.path, *sources.toTypedArray()) != 0) return false
            // A key left without its trust store (a start cut short while keytool ran) is made anew.
            if (!File(stubs, "target/stub-trust.p12").exists()) File(stubs, "target/stub-tls.p12").delete()
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "-cp", "${classes.path}${File.pathSeparator}${gson.path}", "stub.StubServer", File(stubs, "data.json").path)
                .directory(stubs).redirectErrorStream(true).redirectOutput(File("target/stub-server-test.log")).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy(); process.waitFor(5, TimeUnit.SECONDS) })
            // The first start makes its TLS key with keytool: minutes on a busy machine.
            val end = System.currentTimeMillis() + 240_000
            val trustStore = File(stubs, "target/stub-trust.p12")
            while (System.currentTimeMillis() < end && !(listening(8480) && listening(8443) && trustStore.exists())) Thread.sleep(200)
            if (!listening(8480) || !listening(8443)) return false
        }
        val trust = File(stubs, "target/stub-trust.p12")
        if (!trust.exists()) return false
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return true
    }

    private fun listening(port: Int): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 300) }
    }.isSuccess
}

/** The activities a graph-in test opens, each set up and settled; [close] destroys them again, newest first. */
class OpenedActivities {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        GraphInTestSupport.settle()
        return controller.get()
    }

    fun close() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The start, handed a stubs/data.json user's name and password as the password sign-in hands them. */
    fun startSignedIn(app: Application): StartActivity = open(
        StartActivity::class.java,
        Intent(app, StartActivity::class.java)
            .putExtra(StartActivity.USER_NAME_ARG, "anna@example.com")
            .putExtra(StartActivity.USER_PWD_ARG, "Anna-pass-1"),
    )
}
