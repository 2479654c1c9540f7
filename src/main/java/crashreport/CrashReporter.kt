/*
 * Contract for sending log messages and exceptions to a crash-reporting backend.
 */
package crashreport

interface CrashReporter {

    fun isEnabled(): Boolean
    fun log(message: String)
    fun recordException(exception: RuntimeException)
    fun crashForTest()
}
