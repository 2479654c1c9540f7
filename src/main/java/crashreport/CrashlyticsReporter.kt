/*
 * Forwards log messages and exceptions to the wrapped Crashlytics instance, while always reporting
 * itself as disabled.
 */
package crashreport

import android.content.pm.ApplicationInfo
import crashlytics.CrashlyticsWrapper

class CrashlyticsReporter(val wrapper: CrashlyticsWrapper) : CrashReporter {
    /**
     * Returns false unconditionally, whatever the wrapper holds.
     */
    override fun isEnabled(): Boolean = false

    override fun crashForTest() {
        try {
            wrapper.crashlytics.setCustomKey("Environment", "AppCenter UI Tests")
        } catch (e: IllegalArgumentException) {
            // A null context swallows the exception, just as a non-debuggable build does.
            val context = wrapper.context
            // Invalid keys are only fatal in debuggable builds
            if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e
            }
        }
    }

    override fun log(message: String) {
        wrapper.crashlytics.log(message)
    }

    override fun recordException(exception: RuntimeException) {
        wrapper.crashlytics.recordException(exception)
    }
}
