package crashreport

import android.content.pm.ApplicationInfo
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.crashlytics.internal.common.y_2
import com.google.firebase.crashlytics.internal.common.z_2
import crashlytics.CrashlyticsWrapper

class CrashlyticsReporter(val wrapper: CrashlyticsWrapper) : CrashReporter {
    /**
     * Always reports disabled, whatever the wrapped Crashlytics instance holds.
     */
    override fun isEnabled(): Boolean = false

    override fun crashForTest() {
        val controller = wrapper.crashlytics.g
        // Only IllegalArgumentException is caught. It is swallowed when no context is set or the
        // build is not debuggable.
        try {
            controller.d.d.a("Environment", "AppCenter UI Tests")
        } catch (e: IllegalArgumentException) {
            val context = controller.a
            // Invalid keys are only fatal in debuggable builds
            if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e
            }
        }
    }

    override fun log(message: String) {
        val core = wrapper.crashlytics
        // Passes time relative to core.d, while recordException passes absolute milliseconds.
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, timestamp, message))
    }

    override fun recordException(exception: RuntimeException) {
        val controller = wrapper.crashlytics.g
        val thread = Thread.currentThread()
        val timestamp = System.currentTimeMillis()
        val task = z_2(controller, timestamp, exception, thread)
        controller.e.a(l_2(task))
    }
}
