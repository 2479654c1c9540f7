package com.selvozo.crow.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.work.impl.WorkManagerImpl
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import java.util.concurrent.TimeUnit
import javax.tools.ToolProvider
import com.selvozo.ui.start.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Before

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

    /**
     * Readies Compose and data binding for a test that is not the first of its JVM. Compose's UI
     * dispatchers (AndroidUiDispatcher.Main, on which the global snapshot's apply notifications
     * run, and the main thread's one, the windows' recomposers' and frame clocks') live for the
     * JVM, while Robolectric empties the main looper and the Choreographer after each test: a
     * dispatch that a test left pending is dropped there, the dispatcher's "scheduled" flags stay
     * set and it never posts again, so nothing recomposes in the tests after (a sign-in reaches
     * the panel but its next screen never opens). Their flags are cleared and what they hold is
     * posted anew. The data binding component that the first start installs once a process (from
     * its App's graph) is dropped, so this test's start installs its own.
     */
    fun freshCompose() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)
            .map { it[ContinuationInterceptor] as AndroidUiDispatcher }.distinct().forEach { dispatcher ->
                synchronized(field("lock").get(dispatcher)) {
                    field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                    field("scheduledFrameDispatch").setBoolean(dispatcher, false)
                }
                dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
            }
        DataBindingUtil.setDefaultComponent(null)
    }

    /**
     * WorkManager as a process start finds it: none yet, so this test's App gives the first one its
     * configuration (the graph's worker factory) on first use. WorkManager keeps its instance in
     * statics, which a test before this one would have set up from its own App. The app's process
     * is named as a phone names it when the manifest names none (the package): Robolectric leaves
     * the name out, and WorkManager then runs no work in this "secondary process".
     */
    fun freshWorkManager(app: Application) {
        app.applicationInfo.processName = app.packageName
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The app's process started anew, as when the user starts the app again after the system ended
     * it: a new Application of the manifest's class, attached and started as Robolectric starts the
     * first (the package's Application and the process's first one from now on), with an object graph
     * of its own, on the same storage (shared preferences, files, the key store).
     */
    fun restartApp(): Application {
        val old = RuntimeEnvironment.getApplication()
        val base = old.baseContext
        val fresh = old.javaClass.getDeclaredConstructor().newInstance()
        ReflectionHelpers.callInstanceMethod<Any>(Application::class.java, fresh, "attach", ClassParameter.from(Context::class.java, base))
        ReflectionHelpers.callInstanceMethod<Any>(base, "setOuterContext", ClassParameter.from(Context::class.java, fresh))
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", fresh)
        val thread = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.ActivityThread"), "currentActivityThread")
        ReflectionHelpers.setField(thread, "mInitialApplication", fresh)
        RuntimeEnvironment.application = fresh
        // What the process kept for the old App: the DataStore files it held open, WorkManager, Compose.
        Class.forName("androidx.datastore.core.FileStorage").getDeclaredField("activeFiles").apply { isAccessible = true }
            .let { (it.get(null) as MutableSet<*>).clear() }
        freshWorkManager(fresh)
        freshCompose()
        fresh.onCreate()
        return fresh
    }

    /** Signs a stubs/data.json user in at the start, as in [OpenedActivities.startSignedIn], until the next screen opens. */
    fun signIn(activities: OpenedActivities, app: Application): Boolean {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        return settleUntil(30) { shadowOf(start).nextStartedActivity != null || shadowOf(app).nextStartedActivity != null }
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
    /** Whether this JVM started the stand-in (else one that listened already, maybe of older stubs/ sources, is used). */
    var standInStartedHere = false
        private set

    private var standInProcess: Process? = null
    private var stubsCompiled = false

    /**
     * [problemTypeBase]: the base of the stand-in's problem types (its setting stub.problemTypeBase, see
     * stubs/README.md), given to a stand-in that this JVM starts; one that listens already was started
     * without it, so there is none to be had then (false).
     */
    @Synchronized
    fun standIn(problemTypeBase: String? = null): Boolean {
        val stubs = File("stubs").absoluteFile
        // One that this JVM started is started anew for each test, as stubs/data.json seeds it (the tests
        // share the JVM, and what one test changes on the stand-in must not meet the next). It is found as
        // this JVM's child process: a copy of this object in another Robolectric sandbox (another class
        // loader: another graphics mode or @Config shadows, as PushMessageTest's and the widget tests') may
        // have started it, and this copy's own handle is then empty (the stand-in ran on unseeded).
        val running = listOfNotNull(standInProcess?.toHandle()) + ProcessHandle.current().children()
            .filter { it.info().commandLine().orElse("").contains("stub.StubServer") }.toList()
        running.distinct().takeIf { it.isNotEmpty() }?.let { old ->
            old.forEach { it.destroy() }
            old.forEach { runCatching { it.onExit().get(10, TimeUnit.SECONDS) } }
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && (listening(8480) || listening(8443))) Thread.sleep(100)
        }
        standInProcess = null
        if (!listening(8480) || !listening(8443)) {
            val javac = ToolProvider.getSystemJavaCompiler() ?: return false
            val gson = File(System.getProperty("user.home"), ".m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar")
                .takeIf { it.exists() } ?: File(com.google.gson.Gson::class.java.protectionDomain.codeSource.location.toURI())
            val classes = File("target/stub-classes").absoluteFile.apply { mkdirs() }
            val sources = File(stubs, "src/main/java").walk().filter { it.name.endsWith(".java") }.map { it.path }.toList()
            if (!stubsCompiled && javac.run(null, null, null, "-nowarn", "-d", classes.path, "-cp", gson.path, *sources.toTypedArray()) != 0) return false
            stubsCompiled = true
            // A key left without its trust store (a start cut short while keytool ran) is made anew.
            if (!File(stubs, "target/stub-trust.p12").exists()) File(stubs, "target/stub-tls.p12").delete()
            val java = File(System.getProperty("java.home"), "bin/java").path
            val setting = listOfNotNull(problemTypeBase?.let { "-Dstub.problemTypeBase=$it" }).toTypedArray()
            val process = ProcessBuilder(java, *setting, "-cp", "${classes.path}${File.pathSeparator}${gson.path}", "stub.StubServer", File(stubs, "data.json").path)
                .directory(stubs).redirectErrorStream(true).redirectOutput(File("target/stub-server-test.log")).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy(); process.waitFor(5, TimeUnit.SECONDS) })
            standInStartedHere = true
            standInProcess = process
            // The first start makes its TLS key with keytool: minutes on a busy machine.
            val end = System.currentTimeMillis() + 240_000
            val trustStore = File(stubs, "target/stub-trust.p12")
            while (System.currentTimeMillis() < end && !(listening(8480) && listening(8443) && trustStore.exists())) Thread.sleep(200)
            if (!listening(8480) || !listening(8443)) return false
        } else if (problemTypeBase != null) return false
        // The stand-in that listens may be another checkout's, with a TLS key of its own: the JVM
        // trusts the certificate that it presents.
        val trust = File("target/stand-in-trust.p12").absoluteFile
        val reader = SSLContext.getInstance("TLS").apply { init(null, arrayOf(CertificateReader), null) }
        val certificate = runCatching {
            (reader.socketFactory.createSocket("127.0.0.1", 8443) as SSLSocket).use { it.startHandshake(); it.session.peerCertificates[0] }
        }.getOrNull() ?: return false
        KeyStore.getInstance("PKCS12", "SUN").apply {
            load(null, null)
            setCertificateEntry("stand-in", certificate)
            trust.outputStream().use { store(it, "stubpass".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Conscrypt keeps the default trust manager that it first made in the JVM (a test before
        // this one may have built an HTTP client before): made anew from this trust store.
        Class.forName("org.conscrypt.SSLParametersImpl").let { type ->
            for (name in listOf("defaultX509TrustManager", "defaultParameters")) type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        return true
    }

    /**
     * The stand-in that this JVM started stops answering ([answering] false: its ports still take
     * connections, no reply comes, as a backend that hangs) or answers again. False when there is none.
     */
    fun standInAnswers(answering: Boolean): Boolean {
        val server = ProcessHandle.current().children()
            .filter { it.info().commandLine().orElse("").contains("stub.StubServer") }.findFirst().orElse(null) ?: return false
        return ProcessBuilder("kill", if (answering) "-CONT" else "-STOP", server.pid().toString()).start().waitFor() == 0
    }

    /** Takes any certificate: only to read the one that the stand-in presents. */
    private object CertificateReader : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    private fun listening(port: Int): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 300) }
    }.isSuccess
}

/**
 * What a graph-in test against the stand-in starts with: the app, the activities it opens (closed
 * after the test, after the test's own @After), the phone's key store, and a freshly seeded stand-in
 * (the test is skipped when none can be had).
 */
abstract class GraphInTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val activities = OpenedActivities()

    @Before fun keyStoreAndStandIn() {
        FakeAndroidKeyStore.install()
        assumeTrue("the stand-in server of stubs/ can't be had", GraphInTestSupport.standIn())
    }

    @After fun closeActivities() = activities.close()
}

/** The activities a graph-in test opens, each set up and settled; [close] destroys them again, newest first. */
class OpenedActivities {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        GraphInTestSupport.freshCompose()
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        GraphInTestSupport.settle()
        return controller.get()
    }

    fun close() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The controller of [activity] (one that [open] opened), to stop it under the next screen and resume it when that closes. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controllerOf(activity: T): ActivityController<T> = controllers.first { it.get() === activity } as ActivityController<T>

    /**
     * An intent that the app started: to the running activity of its class as a new intent (as the
     * single-task and single-top ones take it), else to a new one. The activity that took it.
     */
    fun deliver(intent: Intent): Activity {
        val type = intent.component!!.className
        val running = controllers.lastOrNull { it.get().javaClass.name == type && !it.get().isFinishing && !it.get().isDestroyed }
        @Suppress("UNCHECKED_CAST")
        if (running == null) return open(Class.forName(type) as Class<Activity>, intent)
        running.newIntent(intent).resume()
        GraphInTestSupport.settle()
        return running.get()
    }

    /** The start, handed a stubs/data.json user's name and password as the password sign-in hands them. */
    fun startSignedIn(app: Application, user: String = "anna@example.com", password: String = "Anna-pass-1"): StartActivity = open(
        StartActivity::class.java,
        Intent(app, StartActivity::class.java)
            .putExtra(StartActivity.USER_NAME_ARG, user)
            .putExtra(StartActivity.USER_PWD_ARG, password),
    )
}
